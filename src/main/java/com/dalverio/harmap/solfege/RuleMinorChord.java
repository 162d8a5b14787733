/*
 * Minor chord held as the key note plus the notes 3 and 7 semitones above it. The key defaults to
 * the note from MusicNote.c4() and setKey replaces it.
 */
package com.dalverio.harmap.solfege;

public class RuleMinorChord	implements	Rule {
	
	private MusicNote tonique = MusicNote.newNull();
	private MusicNote mediante = MusicNote.newNull();
	private MusicNote dominante = MusicNote.newNull();
	
	
	public RuleMinorChord() {
		init(MusicNote.c4());
	}

	/**
	 * The middle note is 3 above the key and the top one 4 above that. A null or null-note key
	 * leaves the notes unchanged.
	 */
	private void init(MusicNote pTone) {
		if (pTone != null && pTone.isNotNull()) {
			tonique = pTone;
			mediante = tonique.getNext(3);
			dominante = mediante.getNext(4);
		}
	}
	
	@Override
	public boolean contain(MusicNote pNote) {
		if (pNote.getPitch() == null) return false;
		if (containRoot(pNote)) {
			return true;
		}
		if (mediante.equalsIgnoreOctave(pNote)) {
			return true;
		}
		
		if (dominante.equalsIgnoreOctave(pNote)) {
			return true;
		}
		
		
		return false;
	}

	@Override
	public boolean containRoot(MusicNote pNote) {
		return tonique.equalsIgnoreOctave(pNote) ;
	}

	@Override
	public String getName() {
		return "Minor chord";
	}

	@Override
	public void setKey(MusicNote pTone) {
		init(pTone);		
	}

}
