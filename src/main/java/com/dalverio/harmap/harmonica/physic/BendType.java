package com.dalverio.harmap.harmonica.physic;

import com.dalverio.harmap.harmonica.Hole;
import com.dalverio.harmap.solfege.MusicNote;

/**
 * Types of bend, each one with its strategy of notes getter.
 */
public enum BendType {
	/**
	 * Each constant hands note lookup to its own strategy. NONE uses the null strategy.
	 */
	NONE (new BendNull()),
	CONVENTIONAL (new NormalBend()),
	OVERNOTE (new Overbend()),
	VALVED (new ValvedBend());

	private final Bendable bendable;

	private BendType(Bendable pBendable) {
		this.bendable = pBendable;
	}

	public MusicNote getNoteAt(Hole pDiatonicHole, Integer pRank) {
		return bendable.getNoteAt(pDiatonicHole, pRank);
	}
}
