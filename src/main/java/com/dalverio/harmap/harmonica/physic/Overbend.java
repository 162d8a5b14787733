/*
 * Overnote strategy: rank 0 is one step above the hole's highest note, and each further rank adds
 * one more step through getNext.
 */
package com.dalverio.harmap.harmonica.physic;

import com.dalverio.harmap.harmonica.Hole;
import com.dalverio.harmap.solfege.MusicNote;

/**
 * Strategy of notes getter
 */
final class Overbend implements Bendable {
	
	@Override
	public MusicNote getNoteAt(Hole pDiatonicHole, Integer pRank) {
		
		// A hole whose blow and draw notes are equal has no overnote at any rank.
		if (pDiatonicHole.getBlowNote().equals(pDiatonicHole.getDrawNote()) ) {
			return MusicNote.newNull();
		}
		
		MusicNote note = pDiatonicHole.getHighestNote();
		note = note.getNext();
		// Example: rank 2 makes three getNext steps in total above the highest note.
		for (int i=0; i<pRank; i++) {
			note = note.getNext();
		}
		return note;
	}

}
