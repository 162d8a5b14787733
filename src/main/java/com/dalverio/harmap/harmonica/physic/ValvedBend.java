package com.dalverio.harmap.harmonica.physic;

import com.dalverio.harmap.harmonica.Hole;
import com.dalverio.harmap.solfege.MusicNote;

/**
 * Strategy of notes getter on a valved hole : the lower reed bends down.
 */
final class ValvedBend implements Bendable {

	@Override
	public MusicNote getNoteAt(Hole pDiatonicHole, Integer pRank) {

		// When blow and draw notes are equal, the hole yields the null note instead of a valved
		// bend.
		if (pDiatonicHole.getBlowNote().equals(pDiatonicHole.getDrawNote()) ) {
			return MusicNote.newNull();
		}

		// Rank 0 gives getPrevious(1) of the lower note, rank 1 gives getPrevious(2).
		return pDiatonicHole.getLowestNote().getPrevious(pRank + 1);
	}

}
