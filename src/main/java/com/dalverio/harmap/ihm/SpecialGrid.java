/*
 * Lays out a grid with draw bends at the top, then the draw note row and the blow note row, with
 * blow bends below; each bend row holds one bend depth. Row indices follow from getMaxDrawbends
 * and getMaxBlowbends. Bends on non-conventional holes beyond getMaxOtherBends become BendNull.
 */
package com.dalverio.harmap.ihm;

import com.dalverio.harmap.harmonica.Bend;
import com.dalverio.harmap.harmonica.BendNull;
import com.dalverio.harmap.harmonica.Diato;
import com.dalverio.harmap.harmonica.physic.BreathDirection;
import com.dalverio.harmap.solfege.Rule;

/**
 * Représente une grille, autre que la grille standard, où les aspirations et leurs altérations
 * sont placées au-dessus des souffles.
 */
public class SpecialGrid extends AbstractGrid {

	public SpecialGrid(Diato pDiato, int pMaxOtherBends, Rule pRule) {
		super(pDiato, pMaxOtherBends, pRule);
	}
	
	private Bend blowBendAt(int pX, int pY) {
		int bendRank = pY - blowNoteLineIndex() - 1;
		// Example: with getMaxOtherBends 1, only rank 0 is kept on such holes, and ranks 1 and up
		// become BendNull.
		if (getHarmo().isNotConventionalBlowBendAt(pX) && bendRank >= getMaxOtherBends()) {
			return BendNull.getInstance();
		}
		return getHarmo().getBlowBend(pX, bendRank);
	}
	
	private Bend drawBendAt(int pX, int pY) {
		// Ranks count upward from the draw note: with getMaxDrawbends 3, row 2 gives rank 0 and
		// row 0 gives rank 2.
		int bendRank = drawNoteLineIndex() - pY - 1;
		if (getHarmo().isNotConventionalDrawBendAt(pX) && bendRank >= getMaxOtherBends()) {
			return BendNull.getInstance();
		}
		return getHarmo().getDrawBend(pX, bendRank);
	}
	
	@Override
	protected int blowNoteLineIndex() {
		return drawNoteLineIndex()+1;
	}

	@Override
	protected int drawNoteLineIndex() {
		return getMaxDrawbends();
	}
	
	/**
	 * Retourne la cellule correspondante aux coordonnées données.
	 */
	@Override
	public Cell getCell(Integer pX, Integer pY) {
		Cell cell = null;
		if (pY.intValue() < drawNoteLineIndex()) {
			// The depth passed to Cell is 1 for the row next to the draw note, one more than the
			// rank drawBendAt uses.
			cell = new Cell(drawBendAt(pX.intValue(), pY.intValue()), BreathDirection.DRAW, drawNoteLineIndex() - pY.intValue(), getRule());
		}
		else if (pY.equals(drawNoteLineIndex())) {
			cell = new Cell(getHarmo().getDrawNote(pX.intValue()), BreathDirection.DRAW, getRule());
		}
		else if (pY.equals(blowNoteLineIndex())) {
			cell = (new Cell(getHarmo().getBlowNote(pX.intValue()), BreathDirection.BLOW, getRule()));
		}
		else if (pY.intValue() > blowNoteLineIndex()) {
			cell = new Cell(blowBendAt(pX.intValue(), pY.intValue()), BreathDirection.BLOW,pY.intValue() - blowNoteLineIndex(), getRule());
		}
		return cell;
	}

	@Override
	public int holeNumberLine() {
		// Equals the blow note row, so GridView inserts the hole numbers between the draw and blow
		// note rows.
		return drawNoteLineIndex()+1;
	}

	@Override
	public void setValved(boolean valve) {
		getHarmo().setValved(valve);
	}
	
	@Override
	public int maxLine() {
		// Example: 3 draw bends and 2 blow bends give rows 0 to 2 for draw bends, 3 and 4 for the
		// notes and 5 and 6 for blow bends, so 7 lines.
		return blowNoteLineIndex() + getMaxBlowbends() + 1;
	}

	
}
