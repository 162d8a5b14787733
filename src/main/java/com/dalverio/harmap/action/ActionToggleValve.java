/*
 * Context action for one column that asks the grid view to toggle the valve at that column index.
 */
package com.dalverio.harmap.action;

import com.dalverio.harmap.ihm.GridView;
import com.dalverio.harmap.internal.TranslationService;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class ActionToggleValve extends AbstractAction {
  private static final long serialVersionUID = 1L;
  private int x;
  private GridView gridView;

  public ActionToggleValve(int pX, GridView pGridView) {
    // The index is fixed at construction, so each instance acts on exactly one column.
    x = pX;
    gridView = pGridView;
    putValue(AbstractAction.NAME, TranslationService.getValue("toggleValve")); //NON-NLS
   }

  public void actionPerformed(ActionEvent e) {
    gridView.toggleValveAt(x);
  }
}
