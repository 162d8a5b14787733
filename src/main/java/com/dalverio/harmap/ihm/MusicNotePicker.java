package com.dalverio.harmap.ihm;

import com.dalverio.harmap.internal.TranslationService;
import com.dalverio.harmap.solfege.MusicNote;
import com.dalverio.harmap.solfege.NoteNameDriver;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * Choix modal d'une note, de la plus grave à la plus aiguë.
 */
public final class MusicNotePicker {

	/**
	 * Holds only a static method, so it is never instantiated.
	 */
	private MusicNotePicker() {
	}

	/**
	 * @return la note choisie, ou pNote si le choix est annulé.
	 */
	public static MusicNote showDialog(Component pParent, MusicNote pNote, NoteNameDriver pDriver) {
		// Index i in this list is the note lowest().getNext(i); the final lookup relies on that to
		// map the chosen name back to a note.
		List<String> names = new ArrayList<String>();
		// Stops once getNext passes the highest pitch and yields the null note.
		for (MusicNote note = MusicNote.lowest(); note.isNotNull(); note = note.getNext()) {
			names.add(note.getName(pDriver));
		}
		String choix = (String) JOptionPane.showInputDialog(pParent,
				TranslationService.getValue("changeNote"), //NON-NLS
				TranslationService.getValue("changeNote"), //NON-NLS
				JOptionPane.QUESTION_MESSAGE, null, names.toArray(), pNote.getName(pDriver));
		// Cancelling gives null, and the caller keeps its note.
		if (choix == null) {
			return pNote;
		}
		// indexOf returns the first match, so the names must be distinct.
		return MusicNote.lowest().getNext(names.indexOf(choix));
	}
}
