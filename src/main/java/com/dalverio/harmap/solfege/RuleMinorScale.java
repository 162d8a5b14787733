/*
 * Minor scale held as seven notes derived from a key, the note from MusicNote.c4() by default.
 * setKey recomputes them, and contain accepts a note matching any degree regardless of octave.
 */
package com.dalverio.harmap.solfege;

public class RuleMinorScale	implements	Rule {

	private MusicNote tonique = MusicNote.newNull();
	private MusicNote sustonique = MusicNote.newNull();
	private MusicNote mediante = MusicNote.newNull();
	private	MusicNote sousdominante = MusicNote.newNull();
	private	MusicNote dominante = MusicNote.newNull();
	private	MusicNote susdominante = MusicNote.newNull();
	private MusicNote sensible = MusicNote.newNull();


	public RuleMinorScale() {
		init(MusicNote.c4());
	}

	/**
	 * Chained steps give offsets 2, 3, 5, 7, 8 and 10 above the tonic; a step past HIGHEST_PITCH
	 * turns that degree and all later ones into null notes, which match nothing. A null or
	 * null-note key changes nothing.
	 */
	private void init(MusicNote pTone) {
		if (pTone != null && pTone.isNotNull()) {
			tonique = pTone;
			sustonique = tonique.getNext(2);
			mediante = sustonique.getNext(1);
			sousdominante = mediante.getNext(2);
			dominante = sousdominante.getNext(2);
			susdominante = dominante.getNext(1);
			sensible = susdominante.getNext(2);
		}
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
		return "Minor scale";
	}

	@Override
	public void setKey(MusicNote pTone) {
		init(pTone);

	}

}
