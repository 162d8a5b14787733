/*
 * Choice of grid layout. Each constant carries its translated menu text and builds the matching
 * Grid from a harmonica, a bend limit and a rule.
 */
package com.dalverio.harmap.ihm;

import com.dalverio.harmap.harmonica.Diato;
import com.dalverio.harmap.internal.TranslationService;
import com.dalverio.harmap.solfege.Rule;

public enum DiagramMode {
	STANDARD (Constants.MENU_VIEW_DIAGRAM_STANDARD), 
	DRAW_ON_TOP (Constants.MENU_VIEW_DIAGRAM_DRAW_ON_TOP);
	private String description;
	
	private DiagramMode(String pMessageKey) {
		// The text is resolved once per constant when the enum initializes, so later changes to
		// the translations don't update it.
		this.description = TranslationService.getValue(pMessageKey);
	}
	
	public String description() {
		return description;
	}

	public Grid grid(Diato pDiato, int pMaxOtherBends, Rule pRule) {
		// STANDARD builds a StandardGrid and DRAW_ON_TOP a SpecialGrid. The default case is
		// reached only by a constant without its own case, and falls back to StandardGrid.
		switch(this) {
		case STANDARD : return new StandardGrid(pDiato, pMaxOtherBends, pRule);
		case DRAW_ON_TOP : return new SpecialGrid(pDiato, pMaxOtherBends, pRule);
		default : return new StandardGrid(pDiato, pMaxOtherBends, pRule);
		}
	}
}
