package com.dalverio.harmap.tabtool;

import com.dalverio.harmap.ihm.Cell;
import com.dalverio.harmap.ihm.Constants;
import com.dalverio.harmap.ihm.Grid;
import com.dalverio.harmap.ihm.HarmapFrame;
import com.dalverio.harmap.internal.TranslationService;
import com.dalverio.harmap.solfege.NoteNameDriver;
import com.dalverio.harmap.solfege.NoteNameSeydelTabToolDriver;
import com.dalverio.harmap.tabrule.TabRuleFileContentGenerator;

import java.awt.event.ActionEvent;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * Exporte la table tab / note de la grille pour TabTool.
 */
public class ActionExportTabTool extends AbstractAction {
  private static final long serialVersionUID = 1L;
  /**
   * One chooser is kept for the action's life, so a later export reopens in the folder used last.
   */
  private JFileChooser fc = new JFileChooser();
  private HarmapFrame parent;
  private NoteNameDriver driver = new NoteNameSeydelTabToolDriver();

  public ActionExportTabTool(HarmapFrame pHarmapFrame) {
    putValue(AbstractAction.NAME, TranslationService.getValue(Constants.MENU_FILE_EXPORT_TO_TAB_TOOL));
    parent = pHarmapFrame;
  }

  public void actionPerformed(ActionEvent e) {
    int returnVal = fc.showSaveDialog(parent);
    if (returnVal == JFileChooser.APPROVE_OPTION) {
      Grid grid = parent.getGrid();
      try (Writer out = new FileWriter(fc.getSelectedFile())) {
        for (int x = 0; x < grid.numberOfHoles(); x++) {
          for (int y = 0; y < grid.maxLine(); y++) {
            Cell cell = grid.getCell(x, y);
            // Cells that are not music notes write no line.
            if (cell.isMusicNote())
              out.write(TabRuleFileContentGenerator.tab(cell, x) + "\t" + cell.getName(driver) + "\n");
          }
        }
      } catch (IOException e1) {
        // A failed open or write is shown in an error dialog titled with this action's name;
        // try-with-resources has already closed the writer by then.
        e1.printStackTrace();
        JOptionPane.showMessageDialog(parent, e1.getMessage(), (String) getValue(NAME), JOptionPane.ERROR_MESSAGE);
      }
    }
    // else export cancelled.
  }
}
