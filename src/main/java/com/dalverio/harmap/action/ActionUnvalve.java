/*
 * Menu action that passes false to the frame's valved setter; ActionValve passes true to the same
 * setter.
 */
package com.dalverio.harmap.action;

import com.dalverio.harmap.ihm.HarmapFrame;
import com.dalverio.harmap.internal.TranslationService;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class ActionUnvalve extends AbstractAction {
  private static final long serialVersionUID = 1L;
  private HarmapFrame harmapFrame;

  public ActionUnvalve(HarmapFrame pHarmapFrame) {
    harmapFrame = pHarmapFrame;
    // The label comes from the translation service under its key, so the menu text follows the
    // loaded language.
    putValue(AbstractAction.NAME, TranslationService.getValue("unvalveAll")); //NON-NLS
  }

  public void actionPerformed(ActionEvent e) {
    harmapFrame.setValved(false);
  }
}
