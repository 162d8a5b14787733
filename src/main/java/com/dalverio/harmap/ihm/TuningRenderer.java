/*
 * Shows each tuning in a combo list by its name: a HarmonicaStructure item is swapped for
 * getName() before the default label renderer formats it, and any other value passes through
 * unchanged.
 */
package com.dalverio.harmap.ihm;

import com.dalverio.harmap.harmonica.HarmonicaStructure;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Affiche le nom de chaque accordage dans la combo des accordages.
 */
public class TuningRenderer extends DefaultListCellRenderer {
	private static final long serialVersionUID = 1L;

	@Override
	public Component getListCellRendererComponent(JList<?> pList, Object pValue, int pIndex, boolean pSelected, boolean pFocus) {
		Object name = (pValue instanceof HarmonicaStructure) ? ((HarmonicaStructure) pValue).getName() : pValue;
		return super.getListCellRendererComponent(pList, name, pIndex, pSelected, pFocus);
	}
}
