/*
 * Default NoteNameDriver that spells pitches with the twelve names in listNotes and parses names
 * such as "Eb4" back to pitches. Pitch 1 maps to the first entry, so a name's list index is (pitch
 * - 1) modulo CHROMATIQUE_SCALE_SIZE. Octave numbers change at C, so parsing puts entries from C
 * onward one octave lower.
 */
package com.dalverio.harmap.solfege;

import java.util.Arrays;
import java.util.List;

public final class NoteNameDefaultDriver implements NoteNameDriver {

	private final static	String[]	listNotes = {"A", "Bb", "B", "C", "C#", "D", "Eb", "E", "F", "F#", "G", "Ab"};

	private static final List<String>	arrayNotes = Arrays.asList(listNotes);

	@Override
	public String getNoteName(Integer pPitch) {
		String note = listNotes[(pPitch - 1) % Constants.CHROMATIQUE_SCALE_SIZE];
		// The octave comes from integer division after shifting the pitch by OFFSET_FROM_A0.
		String octave = Integer.toString((pPitch + Constants.OFFSET_FROM_A0) / Constants.CHROMATIQUE_SCALE_SIZE);
		return note + octave;
	}

	@Override
	public Integer getPitch(String pName) {
		int limite;
		Integer delta;
		// A second character of b or # marks a two-character note name; names shorter than two
		// characters make substring throw.
		if (("b".equals(pName.substring(1, 2))) || ("#".equals(pName.substring(1, 2)))) {
			limite = 2;
		}
		else {
			limite = 1;
		}
		String note = pName.substring(0, limite);
		String octave = pName.substring(limite);
		// List position plus one, so A is 1, matching the pitch - 1 indexing in getNoteName.
		Integer indexNote = arrayNotes.indexOf(note) + 1;
		// octave numbers change at C, so notes from C upward sit one octave lower in the list
		int decalageBbC = 3;
		if (indexNote > decalageBbC) {
			delta = 1;
		}
		else {
			delta = 0;
		}
		// E.g. "Eb4": index 7 is above 3, so delta is 1 and the pitch is 3 *
		// CHROMATIQUE_SCALE_SIZE + 7; "Bb4" gives index 2, delta 0, pitch 4 *
		// CHROMATIQUE_SCALE_SIZE + 2.
		Integer douzaine  = Constants.CHROMATIQUE_SCALE_SIZE * (Integer.valueOf(octave)) - (delta * Constants.CHROMATIQUE_SCALE_SIZE);
		Integer pitch = douzaine + indexNote;
		return pitch;
	}


	@Override
	public String getNoteName(String pNomNote, NoteNameDriver pNoteNameDriver) {
		return this.getNoteName(pNoteNameDriver.getPitch(pNomNote));
	}

	@Override
	public String nameWithoutOctave(Integer pPitch) {
		return listNotes[(pPitch - 1) % Constants.CHROMATIQUE_SCALE_SIZE];
	}



}
