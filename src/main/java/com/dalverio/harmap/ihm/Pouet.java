package com.dalverio.harmap.ihm;

import com.dalverio.harmap.solfege.MusicNote;

import javax.sound.midi.MidiChannel;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Synthesizer;

/**
 * Plays notes through the default MIDI synthesizer; all state is static and shared by every
 * caller.
 */
public class Pouet {
	private static Synthesizer synth =  null;
	private static MidiChannel[] channels;
	private static MidiChannel channel;
	
	/**
	 * Joue la note donnée pendant une demi-seconde.
	 */
	public static void pouet(MusicNote pNote) {
		// conversion vers le numéro de note MIDI
		int nNoteNumber = pNote.getPitch() + 20;
		// c4() has pitch 40, so it is sent as MIDI note 60, middle C in MIDI numbering.
		try {
			lazyInit();
			// ON envoie une note
			channel.noteOn(nNoteNumber, 100);

			// The calling thread is blocked for the whole half second between noteOn and noteOff.
			try {
				//Simule un temps de jeu
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// Les notes jouées vont s'éteindre
			channel.noteOff(nNoteNumber);
		} catch (MidiUnavailableException ex) {
			// pas de synthétiseur : la note n'est pas jouée, le programme continue
			ex.printStackTrace();
		}
	}

	private static void lazyInit() throws MidiUnavailableException {
		// The synthesizer is fetched once and reused by every later call; only channel 0 plays.
		if (synth == null) {
			// Obtention d'un synthètiseur
			synth = MidiSystem.getSynthesizer();
			channels = synth.getChannels();
			channel = channels[0];
		}
		// A closed synthesizer is reopened before each note.
		if (!synth.isOpen())
			synth.open();
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		synth.close();
	}
}
