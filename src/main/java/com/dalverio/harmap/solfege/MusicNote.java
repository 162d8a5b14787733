/*
 * Represents a note as one Integer pitch, where a null pitch is the "null note" used in place of
 * null references at range edges. Names become pitches and back only through a NoteNameDriver the
 * caller passes in, so this class holds no naming scheme. getNext returns a null note above
 * HIGHEST_PITCH, getPrevious returns one below LOWEST_PITCH, and stepping from a null note stays
 * null, so chained steps carry it along. The Rule classes build on equalsIgnoreOctave, which
 * compares pitches modulo CHROMATIQUE_SCALE_SIZE.
 */
package com.dalverio.harmap.solfege;

import com.dalverio.harmap.util.Nullable;

public final class MusicNote implements Comparable<Object>, Nullable {

	private final Integer pitch;

	public MusicNote(String pName, NoteNameDriver pNoteNameDriver) {
		pitch = pNoteNameDriver.getPitch(pName);
	}
	
	public static MusicNote c4() {
		return new MusicNote(40);
	}

	public MusicNote(Integer pPitch) {
		pitch = pPitch;
	}

	@Override
	public int hashCode() {
		// Only the pitch takes part, matching equals; a null note hashes to 31.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((pitch == null) ? 0 : pitch.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object pObj) {
		if (this == pObj)
			return true;
		if (pObj == null)
			return false;
		if (getClass() != pObj.getClass())
			return false;
		MusicNote other = (MusicNote) pObj;
		if (pitch == null) {
			if (other.pitch != null)
				return false;
		} else if (!pitch.equals(other.pitch))
			return false;
		return true;
	}

	/**
	 * True only when both notes are non-null and their pitches are equal modulo
	 * CHROMATIQUE_SCALE_SIZE, so p and p + CHROMATIQUE_SCALE_SIZE match; a null note on either
	 * side never matches, which is how rules skip degrees that fell out of range.
	 */
	public boolean equalsIgnoreOctave(MusicNote pNote) {

		if (getPitch() == null) {
			return false;
		}
		if (pNote == null) {
			return false;
		}
		if (pNote.isNull()) {
			return false;
		}

		if ((pNote.getPitch() % Constants.CHROMATIQUE_SCALE_SIZE) == (getPitch() % Constants.CHROMATIQUE_SCALE_SIZE)) {
			return true;
		}
		return false;
	}

	public String getName(NoteNameDriver pNoteNameDriver) {
		if (pitch == null) return "";
		return pNoteNameDriver.getNoteName(pitch);
	}

	public String nameWithoutOctave(NoteNameDriver pNoteNameDriver) {
		if (pitch == null) return "";
		return pNoteNameDriver.nameWithoutOctave(pitch);
	}

	public MusicNote getNext(int i) {
		if (isNull()) return newNull(); // the null note stays null
		Integer newPitch = pitch + i;
		// Past the top of the range the result is a null note rather than an out-of-range pitch.
		if (newPitch > Constants.HIGHEST_PITCH) return newNull();
		return new MusicNote(newPitch);
	}

	public MusicNote getNext() {
		return this.getNext(1);
	}
	
	public MusicNote getPrevious(int i) {
		if (isNull()) return newNull(); // the null note stays null, as in getNext
		Integer newPitch = pitch - i;
		if (newPitch < Constants.LOWEST_PITCH) return newNull();
		return new MusicNote(newPitch);
	}



	public MusicNote getPrevious() {
		return getPrevious(1);
	}

	public Integer getPitch() {
		return pitch;
	}
	
	/**
	 * A positive delta steps up; zero or a negative delta steps down by its magnitude, e.g. -3
	 * calls getPrevious(3) and 0 calls getPrevious(0), which gives a new note with the same pitch.
	 */
	public MusicNote transposeNote(int pDelta) {
		if (pDelta > 0) {
			return getNext(pDelta);
		} else {
			return getPrevious(-pDelta);
		}
	}
	
	@Override
	public boolean isNull() {
		if (pitch == null) return true;
		return false;
	}

	public static MusicNote newNull() {
		return new MusicNote(null);
	}

	public static MusicNote lowest() {
		return new MusicNote(Constants.LOWEST_PITCH);
	}

	public static MusicNote highest() {
		return new MusicNote(Constants.HIGHEST_PITCH);
	}

	public boolean isNotNull() {
		return !isNull();
	}

	/**
	 * Signed distance of this minus pNote, e.g. pitches 45 and 40 give 5; both notes must be
	 * non-null notes because the pitches are unboxed.
	 */
	public Integer getDifference(MusicNote pNote) {
		return (getPitch() - pNote.getPitch());
	}

	@Override
	public int compareTo(Object o) {
		if (o == null) {
			throw new IllegalArgumentException("argument must not be null");
		}
		if (! (o instanceof MusicNote )) {
			throw new IllegalArgumentException("must be compared to a MusicNote");
		}
		if (((MusicNote) o).isNull()) {
			throw new IllegalArgumentException("MusicNote argument must not be null");
		}
		if (o.equals(this)) {
			return 0;
		}
		if (((MusicNote) o).getPitch() < getPitch()) {
			return 1;
		}
		if (((MusicNote) o).getPitch() > getPitch()) {
			return -1;
		}
		throw new IllegalArgumentException("unable to compareTo...");
	}


}
