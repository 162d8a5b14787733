/*
 * Computes conventional bends as the notes strictly between a hole's highest and lowest notes,
 * ordered downward from the highest. getNoteAt takes the entry at the given rank, and a null note
 * stands for ranks that have no bend.
 */
package com.dalverio.harmap.harmonica.physic;

import com.dalverio.harmap.harmonica.Hole;
import com.dalverio.harmap.solfege.MusicNote;

import java.util.ArrayList;
import java.util.List;

/**
 * Strategy of bend getter
 */
class NormalBend implements Bendable {

	public MusicNote getNoteAt(Hole pDiatonicHole, Integer pRank) {
		MusicNote highestNote = pDiatonicHole.getHighestNote();
		MusicNote lowestNote = pDiatonicHole.getLowestNote();
		
		List<MusicNote> list = getListNormalBends(highestNote, lowestNote);
		MusicNote note;
		// An empty list means the two notes are one semitone apart or equal. A rank at or past the
		// list size yields the null note.
		if (list.isEmpty()) {
			note = MusicNote.newNull();
		} else if ( pRank >= list.size()) {
			note = MusicNote.newNull();
		} else {
			note = list.get(pRank);
		}
		return note;
	}
	
	/**
	 * Example: highest pitch 62 and lowest 59 give [61, 60], so rank 0 is 61 and rank 1 is 60. The
	 * walk starts one step below the highest note and stops before reaching the lowest pitch.
	 */
	private static List<MusicNote> getListNormalBends(MusicNote pNoteHaut, MusicNote pNoteBas) {
		List<MusicNote> retour = new ArrayList<MusicNote>();
		
		if (pNoteHaut.getPitch() != pNoteBas.getPitch()) {
			MusicNote previous = pNoteHaut.getPrevious();
			while ( previous.getPitch() != pNoteBas.getPitch()) {
				retour.add(previous);
				previous = previous.getPrevious();
			}
		}

		return retour;
	}
}
