/*
 * Saves the frame's current harmonica structure to a text file chosen in a save dialog filtered
 * for the diato extension. The extension is added if missing, and the structure's text form is
 * written, named after the file's base name. Write errors are shown in an error dialog titled with
 * the action's label.
 */
package com.dalverio.harmap.action;

import com.dalverio.harmap.harmonica.HarmonicaStructure;
import com.dalverio.harmap.ihm.DiatoFileFilter;
import com.dalverio.harmap.ihm.HarmapFrame;
import com.dalverio.harmap.internal.TranslationService;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class ActionExportDiatoStructure extends AbstractAction {
  private static final long serialVersionUID = 1L;
  /**
   * Keeping one chooser in a field makes it reopen in the directory used last time.
   */
  private JFileChooser fc = new JFileChooser();
  private HarmapFrame parent;

  public ActionExportDiatoStructure(HarmapFrame pHarmapFrame) {
    putValue(AbstractAction.NAME, TranslationService.getValue("exportDiatoStructure")); //NON-NLS
    fc.addChoosableFileFilter(new DiatoFileFilter());
    parent = pHarmapFrame;
  }

  public void actionPerformed(ActionEvent e) {
    int returnVal = fc.showSaveDialog(parent);
    if (returnVal == JFileChooser.APPROVE_OPTION) {
      File file = fc.getSelectedFile();

      String fileName = file.getAbsolutePath();
      // For example, choosing "/tmp/lee" appends the extension, and a new File replaces the chosen
      // one so the write goes to the extended name.
      if (!fileName.endsWith(DiatoFileFilter.DOT_DIATO)) {
        fileName = fileName + DiatoFileFilter.DOT_DIATO;
        file = new File(fileName);
      }

      String nomSchema = file.getName();
      // The schema name is cut at the first dot, so "my.tune.diato" gives "my", not "my.tune".
      if (nomSchema.contains(".")) //NON-NLS
        nomSchema = nomSchema.substring(0, nomSchema.indexOf(".")); //NON-NLS
      try (Writer out = new FileWriter(file)) {
        HarmonicaStructure structure = parent.getActualDiatoStruct();
        // With no current structure the file is still created and left empty, because the writer
        // is opened before this check.
        if (structure != null)
          out.write(structure.toString(nomSchema));
      } catch (IOException e1) {
        e1.printStackTrace();
        JOptionPane.showMessageDialog(parent, e1.getMessage(), (String) getValue(NAME), JOptionPane.ERROR_MESSAGE);
      }
    }
    // else export cancelled.
  }

}
