/*
 * Blues scale held as six notes derived from a key, by default the note from MusicNote.c4().
 * setKey recomputes them, and contain tests a note against each one, ignoring octave.
 */
package com.dalverio.harmap.solfege;

public final class RuleBluesScale implements	Rule {
	private MusicNote tone		= MusicNote.newNull();
	private MusicNote third		= MusicNote.newNull();
	private MusicNote fourth	= MusicNote.newNull();
	private	MusicNote blue		= MusicNote.newNull();
	private	MusicNote fifth		= MusicNote.newNull();
	private MusicNote seventh	= MusicNote.newNull();
	
	public RuleBluesScale() {
		init(MusicNote.c4());
	}

	/**
	 * Each degree is stepped from the one before, giving offsets 3, 5, 6, 7 and 10 above the tone.
	 * Once a step passes HIGHEST_PITCH, that degree and all later ones are null notes and match
	 * nothing. A null key or a null-note key leaves the previous degrees unchanged.
	 */
	private void init(MusicNote pTone) {
		if (pTone != null && pTone.isNotNull()) {
			tone = pTone;
			third = tone.getNext(3);
			fourth = third.getNext(2);
			blue = fourth.getNext();
			fifth = blue.getNext();
			seventh = fifth.getNext(3);
		}
	}
	
	@Override
	public boolean contain(MusicNote pNote) {
		if (pNote.getPitch() == null) return false;
		if (containRoot(pNote)) {
			return true;
		}
		if (third.equalsIgnoreOctave(pNote)) {
			return true;
		}
		if (fourth.equalsIgnoreOctave(pNote)) {
			return true;
		}
		if (blue.equalsIgnoreOctave(pNote)) {
			return true;
		}
		if (fifth.equalsIgnoreOctave(pNote)) {
			return true;
		}
		
		if (seventh.equalsIgnoreOctave(pNote)) {
			return true;
		}

		return false;
	}

	@Override
	public boolean containRoot(MusicNote pNote) {
		return tone.equalsIgnoreOctave(pNote) ;
	}

	@Override
	public String getName() {
		return "Blues scale";
	}

	@Override
	public void setKey(MusicNote pTone) {
		init(pTone);		
	}

}
