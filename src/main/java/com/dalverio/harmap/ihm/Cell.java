/*
 * Immutable model of one grid cell. It holds either a hole's natural blow or draw note, or a bend
 * taken from a Bend along with its rank. CellView asks it boolean questions to choose colors, dots
 * and visibility. A null MusicNote makes isNaturalNote, isBlowNote, isDrawNote and isRedundant
 * false, and isAlteredNote true. Rule membership and root checks go to the Rule given at
 * construction.
 */
package com.dalverio.harmap.ihm;

import com.dalverio.harmap.harmonica.Bend;
import com.dalverio.harmap.harmonica.physic.BendType;
import com.dalverio.harmap.harmonica.physic.BreathDirection;
import com.dalverio.harmap.solfege.MusicNote;
import com.dalverio.harmap.solfege.NoteNameDriver;
import com.dalverio.harmap.solfege.Rule;

public class Cell {
	private final MusicNote note;
	/**
	 * Fixed by the constructor used: true only for the natural note constructor.
	 */
	private final boolean isNaturalNote;
	private final BendType bendType;
	private final boolean redundant;
	private final BreathDirection breathDirection;
	/**
	 * Bend rank from the caller. It is -1 for natural notes.
	 */
	private final int rank;
	private final Rule rule;
	
	/**
	 * Bend cell: its note, type and redundancy come from the Bend itself.
	 */
	public Cell(Bend pBend, BreathDirection pBreathDirection, int pRank, Rule pRule) {
		note = pBend.getNote();
		isNaturalNote = false;
		bendType = pBend.getType();
		redundant = pBend.isRedundant();
		breathDirection = pBreathDirection;
		rank = pRank;
		rule = pRule;
	}
	
	/**
	 * Natural note cell: bend type NONE, never redundant.
	 */
	public Cell(MusicNote pNote, BreathDirection pBreathDirection, Rule pRule) {
		note = pNote;
		isNaturalNote = true;
		bendType = BendType.NONE;
		redundant = false;
		breathDirection = pBreathDirection;
		rank = -1;
		rule = pRule;
	}
	
	public int getRank() {
		return rank;
	}
	
	public String getName(NoteNameDriver pDriver) {
		return note.getName(pDriver);
	}
	
	public String nameWithoutOctave(NoteNameDriver pDriver) {
		return note.nameWithoutOctave(pDriver);
	}
	
	public boolean isMusicNote() {
		return !note.isNull();
	}

	public boolean isNotMusicNote() {
		return !isMusicNote();
	}
	
	/**
	 * True only when the cell has a real note and was built as a natural note.
	 */
	public boolean isNaturalNote() {
		if ( isMusicNote() ) {
			if (isNaturalNote) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Includes empty cells, so each bend-kind check below also depends on the stored bendType.
	 */
	public boolean isAlteredNote() {
		return !isNaturalNote();
	}
	
	/**
	 * Altered cell whose type is VALVED. isNaturalBend and isOverBend follow the same pattern with
	 * CONVENTIONAL and OVERNOTE.
	 */
	public boolean isValvedNote() {
		if ( isAlteredNote() ) {
			if ( BendType.VALVED.equals(bendType)) {
				return true;
			}
		}
		return false;
	}
	
	public boolean isNaturalBend() {
		if ( isAlteredNote() ) {
			if ( BendType.CONVENTIONAL.equals(bendType)) {
				return true;
			}
		}
		return false;
	}
	
	public boolean isOverBend() {
		if ( isAlteredNote() ) {
			if ( BendType.OVERNOTE.equals(bendType)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Natural notes and empty cells never count as redundant, whatever flag the Bend carried.
	 */
	public boolean isRedundant() {
		if (this.isNaturalNote()) {return false;}
		if (this.isNotMusicNote()) {return false;}
		return redundant;
	}
	
	public boolean isNotRedundant() {
		return !this.isRedundant();
	}
	
	public boolean isNotNaturalBend() {
		return !isNaturalBend();
	}
	
	public boolean isBlowNote() {
		if ( isMusicNote() && BreathDirection.BLOW.equals(breathDirection) ) {
			return true;
		}
		return false;
	}
	
	public boolean isDrawNote() {
		if ( isMusicNote() && BreathDirection.DRAW.equals(breathDirection) ) {
			return true;
		}
		return false;
	}
	
	public MusicNote getNote() {
		return note;
	}
	
	/**
	 * The result drives the highlight background in CellView, and isRuleRoot drives its bold
	 * label.
	 */
	public boolean isInRule() {
		return rule.contain(note);
	}
	
	public boolean isRuleRoot() {
		return rule.containRoot(note);
	}
	
	public boolean isNotInRule() {
		return !isInRule();
	}
}
