/*
 * Menu action that switches the frame's note naming to the driver of one driver type, with a label
 * given by the caller.
 */
package com.dalverio.harmap.action;

import com.dalverio.harmap.ihm.HarmapFrame;
import com.dalverio.harmap.solfege.NoteNameDriverType;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class ActionDriverNotation extends AbstractAction {
  private NoteNameDriverType driverType;
  private HarmapFrame harmapFrame;

  public ActionDriverNotation(NoteNameDriverType pDriverType,
                               HarmapFrame pHarmapFrame, String pTexte) {
    driverType = pDriverType;
    harmapFrame = pHarmapFrame;
    putValue(AbstractAction.NAME, pTexte);
  }

  public void actionPerformed(ActionEvent e) {
    // A driver is taken from the stored type each time the action fires and is handed to the
    // frame.
    harmapFrame.setDriver(driverType.driver());

  }
}
