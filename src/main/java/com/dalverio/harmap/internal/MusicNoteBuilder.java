package com.dalverio.harmap.internal;

import com.dalverio.harmap.solfege.MusicNote;

/**
 * Cette classe permet de construire une note, par défaut le do 4 (C4).
 * 
 * Elle utilise le pattern builder.
 */
public class MusicNoteBuilder {
	/**
	 * Defaults to pitch 40, the pitch of c4().
	 */
	private int pitch = MusicNote.c4().getPitch();

	private MusicNoteBuilder() {
	}
	private MusicNoteBuilder(int pPitch) {
		pitch = pPitch;
	}

	// Point d'entrée du builder, sur lequel on enchaîne les méthodes with...
	protected static MusicNoteBuilder create() {
		return new MusicNoteBuilder();
	}

	/**
	 * Returns a new builder; this one keeps its pitch, so chain or keep the result.
	 */
	public MusicNoteBuilder withPitch(int pPitch) {
		return new MusicNoteBuilder(pPitch);
	}

	/**
	 * @return  Une note
	 */
	public MusicNote build() {
		return new MusicNote(pitch);
	}
}
