/*
 * Menu action tied to one diagram mode: its label is the mode's description, and firing it sets
 * that mode on the main frame.
 */
package com.dalverio.harmap.action;

import com.dalverio.harmap.ihm.DiagramMode;
import com.dalverio.harmap.ihm.HarmapFrame;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 *
 * Permet de choisir entre les possibilités d'affichage de diagrammes
 */
public class ActionDiagramMode extends AbstractAction {
  private static final long serialVersionUID = 1L;
  private DiagramMode diagram;
  private HarmapFrame harmapFrame;

  public ActionDiagramMode(DiagramMode pDiagram, HarmapFrame pHarmapFrame) {
    diagram = pDiagram;
    harmapFrame = pHarmapFrame;
    // The label is read once at construction, so it shows the description as it was then.
    putValue(NAME, diagram.description());
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    harmapFrame.setDiagramMode(diagram);
  }
}
