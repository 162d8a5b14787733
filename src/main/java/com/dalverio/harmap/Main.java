/*
 * Starts the Swing application by building a tuning source and a rule source, then passing both to
 * the main frame and showing it. Each source starts as a no-argument file DAO. It is replaced by a
 * file-backed DAO only when a file with the fixed name exists in the working directory. If a file
 * cannot be opened, or the frame cannot be built, a message dialog is shown and the stack trace is
 * printed.
 */
package com.dalverio.harmap;

import com.dalverio.harmap.ihm.HarmapFrame;
import com.dalverio.harmap.io.DaoRuleCollectionFichier;
import com.dalverio.harmap.io.DaoTuningCollection;
import com.dalverio.harmap.io.DaoTuningCollectionFichier;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public final class Main extends JFrame{

  private static final long serialVersionUID = 1L;

  public final static String HARMAP_TITLE = "Harmap";

  public static void main(final String[] pArgs) {
    // Swing components must be created on the event dispatch thread, so all setup is queued there
    // rather than run on the main thread.
    SwingUtilities.invokeLater(new Runnable() {
      @Override
      public void run() {
        DaoTuningCollection daoTuning = new DaoTuningCollectionFichier();
        File fileTuning = new File("AlteredStates");
        // An absent file keeps the no-argument DAO without any message; the catch only runs if the
        // file exists but cannot be opened when the constructor runs.
        if (fileTuning.exists()) {
          try {
            daoTuning = new DaoTuningCollectionFichier(fileTuning);
          } catch (FileNotFoundException e) {
            JOptionPane.showMessageDialog(null, "AlteredStates not found.");
            e.printStackTrace();
          }
        }

        // The rule source follows the same pattern as the tuning source: a no-argument default,
        // replaced only when the file exists.
        DaoRuleCollectionFichier daoRule = new DaoRuleCollectionFichier();
        File fileRules = new File("ScalesAndChords");
        if (fileRules.exists()) {
          try {
            daoRule = new DaoRuleCollectionFichier(fileRules);
          } catch (FileNotFoundException e) {
            JOptionPane.showMessageDialog(null, "ScalesAndChords not found.");
            e.printStackTrace();
          }
        }

        try {
          // If the frame constructor throws, nothing is made visible, so the dialog is the only
          // window the user sees.
          HarmapFrame frame = new HarmapFrame(HARMAP_TITLE, daoTuning, daoRule);
          frame.setVisible(true);
        } catch (IOException e) {
          JOptionPane.showMessageDialog(null, "Harmap could not start: " + e.getMessage());
          e.printStackTrace();
        }
      }
    });
  }
}
