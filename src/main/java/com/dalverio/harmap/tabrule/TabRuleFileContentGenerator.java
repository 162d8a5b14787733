package com.dalverio.harmap.tabrule;

import com.dalverio.harmap.ihm.Cell;
import com.dalverio.harmap.ihm.Grid;

/**
 * Tablature des notes de la règle (gamme ou accord) présentes sur la grille.
 */
public final class TabRuleFileContentGenerator {

	private TabRuleFileContentGenerator() {
	}

	/**
	 * @return les tabs des notes de la règle, trou par trou, de haut en bas, séparées par un espace.
	 */
	public static String content(Grid pGrid) {
		StringBuilder buffer = new StringBuilder();
		// Tabs come hole by hole and, within a hole, line by line from the top. A single space
		// goes between tabs, with none at the start or end.
		for (int x = 0; x < pGrid.numberOfHoles(); x++) {
			for (int y = 0; y < pGrid.maxLine(); y++) {
				Cell cell = pGrid.getCell(x, y);
				if (cell.isInRule()) {
					if (buffer.length() > 0) {
						buffer.append(' ');
					}
					buffer.append(tab(cell, x));
				}
			}
		}
		return buffer.toString();
	}

	/**
	 * Tab d'une cellule du trou pX : numéro du trou, '-' devant pour une aspirée,
	 * puis un ' par rang de bend (ou de bend valvé), un o par rang d'overnote.
	 */
	public static String tab(Cell pCell, int pX) {
		StringBuilder tab = new StringBuilder();
		if (pCell.isDrawNote()) {
			tab.append('-');
		}
		// Holes are numbered from 1, so x = 0 gives "1".
		tab.append(pX + 1);
		// For example, a rank 2 bend of draw 2 gives "-2''" and a rank 1 overnote of blow 3 gives
		// "3o".
		char mark = pCell.isOverBend() ? 'o' : '\'';
		for (int i = 0; i < pCell.getRank(); i++) {
			tab.append(mark);
		}
		return tab.toString();
	}
}
