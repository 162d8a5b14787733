/*
 * Major scale held as seven notes derived from a key, which is the note from MusicNote.c4() when
 * none is given. setKey recomputes them, and contain accepts a note matching any degree regardless
 * of octave.
 */
package com.dalverio.harmap.solfege;

public class RuleMajorScale	implements	Rule {
	private MusicNote tonique = MusicNote.newNull();
	private MusicNote sustonique = MusicNote.newNull();
	private MusicNote mediante = MusicNote.newNull();
	private	MusicNote sousdominante = MusicNote.newNull();
	private	MusicNote dominante = MusicNote.newNull();
	private	MusicNote susdominante = MusicNote.newNull();
	private MusicNote sensible = MusicNote.newNull();
	
	
	/**
	 * A null or null-note key leaves every degree a null note, so nothing is contained until
	 * setKey receives a real note.
	 */
	public RuleMajorScale(MusicNote pKey) {
		init(pKey);
	}

	public RuleMajorScale() {
		init(MusicNote.c4());
	}

	@Override
	public boolean contain(MusicNote pNote) {
		if (pNote.getPitch() == null) return false;
		if (containRoot(pNote)) {
			return true;
		}
		if (sustonique.equalsIgnoreOctave(pNote)) {
			return true;
		}
		
		if (mediante.equalsIgnoreOctave(pNote)) {
			return true;
		}
		
		if (sousdominante.equalsIgnoreOctave(pNote)) {
			return true; 
		}
		
		if (dominante.equalsIgnoreOctave(pNote)) {
			return true;
		}
		
		if (susdominante.equalsIgnoreOctave(pNote)) {
			return true;
		}
		
		if (sensible.equalsIgnoreOctave(pNote)) {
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
		return "Major scale";
	}

	@Override
	public void setKey(MusicNote pKey) {
		init(pKey);
	}

	/**
	 * Degrees are chained from the previous one, giving offsets 2, 4, 5, 7, 9 and 11 above the
	 * tonic. A step past HIGHEST_PITCH makes that degree and every later one a null note, which
	 * never matches.
	 */
	private void init(MusicNote pKey) {
		if (pKey != null && pKey.isNotNull()) {
			tonique = pKey;
			sustonique = tonique.getNext(2);
			mediante = sustonique.getNext(2);
			sousdominante = mediante.getNext(1);
			dominante = sousdominante.getNext(2);
			susdominante = dominante.getNext(2);
			sensible = susdominante.getNext(2);
		}
	}



}
