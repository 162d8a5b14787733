/*
 * Context action for one grid cell. It reads the note at its fixed coordinates, lets the user pick
 * another through the note picker using the grid's current naming driver, and writes the result
 * back only when it differs.
 */
package com.dalverio.harmap.action;

import com.dalverio.harmap.ihm.GridView;
import com.dalverio.harmap.ihm.MusicNotePicker;
import com.dalverio.harmap.internal.TranslationService;
import com.dalverio.harmap.solfege.MusicNote;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class ActionChangeNote extends AbstractAction {
  private static final long serialVersionUID = 1L;
  private int x;
  private int y;
  private GridView gridView;

  public ActionChangeNote(int pX, int pY, GridView pGridView) {
    x = pX;
    y = pY;
    gridView = pGridView;
    putValue(AbstractAction.NAME, TranslationService.getValue("changeNote")); //NON-NLS
  }

  public void actionPerformed(ActionEvent e) {
    MusicNote actualNote = gridView.getNote(x, y);
    MusicNote selectedNote = MusicNotePicker.showDialog(gridView, actualNote, gridView.getDriver());
    // Skipping an equal note avoids a needless modification; equals is called on the picker's
    // result, so this relies on the picker returning a non-null note.
    if (!selectedNote.equals(actualNote))
      gridView.modifieNote(x, y, selectedNote);
  }
}
