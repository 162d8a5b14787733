/*
 * Asks the user, in an input dialog, for the maximum number of overnotes or valved bends to
 * display, and stores the choice on the frame. The choices are 1 to 3, with the frame's current
 * value preselected.
 */
package com.dalverio.harmap.action;

import com.dalverio.harmap.ihm.HarmapFrame;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

public class ActionChooseMaxOtherBend extends AbstractAction {
  private static final long serialVersionUID = 1L;
  private HarmapFrame harmapFrame;

  public ActionChooseMaxOtherBend(String description, HarmapFrame pHarmapFrame) {
    harmapFrame = pHarmapFrame;
    putValue(AbstractAction.NAME, description);
  }

  public void actionPerformed(ActionEvent e) {
      Integer possibilities[] = {1, 2, 3};
      // With a possibilities array, showInputDialog shows a selection list and returns the chosen
      // element as an Object, hence the cast back to Integer.
      Integer choix = (Integer)JOptionPane.showInputDialog(
              harmapFrame,
                      "Max",  //NON-NLS
                                  "maximum overnotes/valved bends displayed",  //NON-NLS
                                  JOptionPane.PLAIN_MESSAGE, null, possibilities,
              harmapFrame.getMaxOtherBend());

      // showInputDialog returns null when the dialog is cancelled or closed, and then the current
      // setting is kept; otherwise the Integer is unboxed into the setter.
      if (choix != null)
        harmapFrame.setMaxOtherBend(choix);

  }
}
