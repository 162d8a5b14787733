/*
 * Menu action, labelled with the translated half-valve-all text, that passes true to the frame's
 * valved setter; ActionUnvalve sends false.
 */
package com.dalverio.harmap.action;

import com.dalverio.harmap.ihm.HarmapFrame;
import com.dalverio.harmap.internal.TranslationService;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class ActionValve extends AbstractAction {
  private static final long serialVersionUID = 1L;

  private HarmapFrame harmapFrame;

  public ActionValve(HarmapFrame pHarmapFrame) {
    harmapFrame = pHarmapFrame;
    putValue(AbstractAction.NAME, TranslationService.getValue("halfValveAll")); //NON-NLS
  }

  public void actionPerformed(ActionEvent e) {
    harmapFrame.setValved(true);
  }
}
