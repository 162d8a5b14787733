package com.dalverio.harmap.harmonica.physic;

import com.dalverio.harmap.harmonica.Hole;
import com.dalverio.harmap.solfege.MusicNote;

/**
 * Strategy : the note of rank pRank among the bends of a hole.
 */
interface Bendable {
	/**
	 * pRank selects one of the hole's bends: in ValvedBend, rank 0 is the first step below the
	 * lower note.
	 */
	MusicNote getNoteAt(Hole pDiatonicHole, Integer pRank);
}
