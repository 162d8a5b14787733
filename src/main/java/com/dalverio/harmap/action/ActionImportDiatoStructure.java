/*
 * Loads a tuning collection from a file chosen in an open dialog filtered for the diato extension,
 * and adds it to the main frame. Only a FileNotFoundException is caught, and it is shown in an
 * error dialog titled with the action's label. Cancelling the dialog does nothing.
 */
package com.dalverio.harmap.action;

import com.dalverio.harmap.harmonica.TuningCollection;
import com.dalverio.harmap.ihm.DiatoFileFilter;
import com.dalverio.harmap.ihm.HarmapFrame;
import com.dalverio.harmap.internal.TranslationService;
import com.dalverio.harmap.io.DaoTuningCollectionFichier;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileNotFoundException;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class ActionImportDiatoStructure extends AbstractAction{
  private static final long serialVersionUID = 1L;
  private JFileChooser fc = new JFileChooser();
  private HarmapFrame parent;

  public ActionImportDiatoStructure(HarmapFrame pHarmapFrame) {
    putValue(AbstractAction.NAME, TranslationService.getValue("importDiatoStructure")); //NON-NLS
    fc.addChoosableFileFilter(new DiatoFileFilter());
    parent = pHarmapFrame;
  }

  public void actionPerformed(ActionEvent e) {
    int returnVal = fc.showOpenDialog(parent);

    // Unlike export, no extension is enforced here, so any selected file is handed to the reader.
    if (returnVal == JFileChooser.APPROVE_OPTION) {
      File file = fc.getSelectedFile();

      try {
        // Opening the file in this constructor is where FileNotFoundException comes from; load
        // then reads the collection and the frame adds it.
        DaoTuningCollectionFichier dao = new DaoTuningCollectionFichier(file);
        TuningCollection collection = dao.load();
        parent.addTuningCollection(collection);
      } catch (FileNotFoundException e1) {
        e1.printStackTrace();
        JOptionPane.showMessageDialog(parent, e1.getMessage(), (String) getValue(NAME), JOptionPane.ERROR_MESSAGE);
      }
    }
  }

}
