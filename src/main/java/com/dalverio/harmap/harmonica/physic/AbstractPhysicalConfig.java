/*
 * Decides, for one hole, whether its draw and blow bends are conventional or of the unconventional
 * type a subclass sets, by comparing the hole's blow and draw pitches. It then uses that type as
 * the strategy that returns the note at a given rank. The higher note of the hole bends
 * conventionally, and the lower one gets the unconventional type. When the pitches are equal, both
 * sides are unconventional. Subclasses set the unconventional type in their constructor through
 * setUnconventionalBendType.
 */
package com.dalverio.harmap.harmonica.physic;

import com.dalverio.harmap.harmonica.Bend;
import com.dalverio.harmap.harmonica.Hole;
import com.dalverio.harmap.solfege.MusicNote;

/**
 * Implementation basic of PhysicalConfig
 */
abstract class AbstractPhysicalConfig implements PhysicalConfig {
	/**
	 * Unconventional bend type chosen by the subclass (OVERNOTE or VALVED in the configs shown).
	 */
	private BendType unconventional;

	@Override
	public BendType getUnconventionalBendType() {
		return unconventional;
	}
	
	@Override
	public BendType getConventionalBendType() {
		return BendType.CONVENTIONAL;
	}
	
	protected void setUnconventionalBendType(BendType pUnconventional) {
		this.unconventional = pUnconventional;
	}

	@Override
	public BendType getDrawBendType(Hole pDiatoHole) {
		if ( pDiatoHole.getBlowNotePitch() < pDiatoHole.getDrawNotePitch() ) {
			return getConventionalBendType();
		} else {
			return getUnconventionalBendType();
		}
	}
	
	@Override
	public BendType getBlowBendType(Hole pDiatoHole) {
		if ( pDiatoHole.getBlowNotePitch() <= pDiatoHole.getDrawNotePitch() ) {
			return getUnconventionalBendType();
		} else {
			return getConventionalBendType();
		}
	}
	
	/**
	 * Counts the semitones strictly between the two notes, for example blow 60 and draw 62 give
	 * 62-60-1 = 1 bend. Returns null when the draw side is not conventional.
	 */
	@Override
	public Integer getDrawBendQuantity(Hole pDiatoHole) {
		if ( getDrawBendType(pDiatoHole).equals(BendType.CONVENTIONAL)) {
			return pDiatoHole.getDrawNotePitch() - pDiatoHole.getBlowNotePitch() - 1;
		} else {
			return null;
		}
	}
	
	@Override
	public Integer getBlowBendQuantity(Hole pDiatoHole) {
		if ( getBlowBendType(pDiatoHole).equals(BendType.CONVENTIONAL)) {
			return pDiatoHole.getBlowNotePitch() - pDiatoHole.getDrawNotePitch() - 1;
		} else {
			return null;
		}
	}
	
	/**
	 * The bend type's getNoteAt gives a null note when the rank has no bend, and that case maps to
	 * the shared BendNull instance instead of a Bend.
	 */
	@Override
	public Bend getDrawBend(Hole pDiatonicHole, Integer pRank) {
		BendType type = this.getDrawBendType(pDiatonicHole);
		MusicNote note = type.getNoteAt(pDiatonicHole, pRank);
		if (note.isNull()) {
			return com.dalverio.harmap.harmonica.BendNull.getInstance();
		} else {
			return new Bend(BreathDirection.DRAW, type, note);
		}
	}
	
	@Override
	public Bend getBlowBend(Hole pDiatonicHole, Integer pRank) {
		BendType type = this.getBlowBendType(pDiatonicHole);
		MusicNote note = type.getNoteAt(pDiatonicHole, pRank);
		if (note.isNull()) {
			return com.dalverio.harmap.harmonica.BendNull.getInstance();
		} else {
			return new Bend(BreathDirection.BLOW, type, note);
		}
	}
}
