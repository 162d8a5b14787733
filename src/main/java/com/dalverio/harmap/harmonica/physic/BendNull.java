/*
 * Bend strategy that returns a null MusicNote for every hole and rank.
 */
package com.dalverio.harmap.harmonica.physic;

import com.dalverio.harmap.harmonica.Hole;
import com.dalverio.harmap.solfege.MusicNote;

public class BendNull implements Bendable {
	
	@Override
	public MusicNote getNoteAt(Hole pDiatonicHole, Integer pRank) {
		return MusicNote.newNull();
	}
}
