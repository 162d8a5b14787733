/*
 * Menu action tied to one show mode: its label is the mode's description, and firing it sets that
 * mode on the main frame, just as the diagram mode action does for diagrams.
 */
package com.dalverio.harmap.action;

import com.dalverio.harmap.ihm.HarmapFrame;
import com.dalverio.harmap.ihm.ShowMode;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 *
 *
 * Permet de choisir entre les possibilités d'affichage de HarpMap
 */
public class ActionViewMode extends AbstractAction {
  private ShowMode viewMode;
  private HarmapFrame harmapFrame;

  public ActionViewMode(ShowMode pViewMode, HarmapFrame pHarmapFrame) {
    viewMode = pViewMode;
    harmapFrame = pHarmapFrame;
    // NAME is the Action key that buttons and menu items read their text from.
    putValue(NAME, viewMode.description());
  }

  public void actionPerformed(ActionEvent e) {
    harmapFrame.setViewMode(viewMode);
  }
}
