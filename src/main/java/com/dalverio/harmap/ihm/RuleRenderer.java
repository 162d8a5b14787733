package com.dalverio.harmap.ihm;

import com.dalverio.harmap.solfege.Rule;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Affiche le nom de chaque gamme ou accord dans la combo des règles.
 */
public class RuleRenderer extends DefaultListCellRenderer {
	private static final long serialVersionUID = 1L;

	/**
	 * Rule items show their name; any other value, null included, is rendered as it is.
	 */
	@Override
	public Component getListCellRendererComponent(JList<?> pList, Object pValue, int pIndex, boolean pSelected, boolean pFocus) {
		Object name = (pValue instanceof Rule) ? ((Rule) pValue).getName() : pValue;
		return super.getListCellRendererComponent(pList, name, pIndex, pSelected, pFocus);
	}
}
