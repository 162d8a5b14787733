/*
 * Context menu for one grid cell with two items. One changes the note at (pX, pY) and the other
 * toggles the valve of column pX. Both actions act on the given GridView.
 */
package com.dalverio.harmap.ihm;

import com.dalverio.harmap.action.ActionChangeNote;
import com.dalverio.harmap.action.ActionToggleValve;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class CellPopupMenu extends JPopupMenu {
	private JMenuItem menuItemChangeNote;
	private JMenuItem menuItemToggleValve;
	
	public CellPopupMenu(int pX, int pY, GridView pGridView) {
	    menuItemChangeNote = new JMenuItem(new ActionChangeNote(pX, pY, pGridView));
	    add(menuItemChangeNote);

	    // Valve toggling needs only the column, since it applies to the whole hole.
	    menuItemToggleValve = new JMenuItem(new ActionToggleValve(pX, pGridView));
	    add(menuItemToggleValve);
	}
}
