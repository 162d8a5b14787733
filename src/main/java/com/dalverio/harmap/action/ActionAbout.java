/*
 * Menu action labelled "?" that opens an about window owned by the main frame.
 */
package com.dalverio.harmap.action;

import com.dalverio.harmap.ihm.AboutFrame;
import com.dalverio.harmap.ihm.HarmapFrame;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class ActionAbout extends AbstractAction {
  private HarmapFrame owner;

  public ActionAbout(HarmapFrame pOwner) {
    putValue(AbstractAction.NAME, "?");
    owner = pOwner;
  }

  public void actionPerformed(ActionEvent e) {
                    // A new window is built on every click, so repeated clicks can open several at
                    // once.
                    AboutFrame about = new AboutFrame(owner);
                    about.setVisible(true);
                }
}
