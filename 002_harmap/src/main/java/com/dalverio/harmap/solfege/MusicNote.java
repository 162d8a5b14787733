package com.dalverio.harmap.solfege;

import com.dalverio.harmap.util.Nullable;

/**
 * Value object compared only by pitch. Stepping outside the key range gives MusicNoteNull instead
 * of a note.
 */
public class MusicNote implements Nullable
{
	/**
	 * Piano key number : A0 => 1, C4 => 40.
	 */
	private Integer pitch ;

	/**
	 * With a null driver the pitch stays null.
	 */
	public MusicNote(String pName, NoteNameDriver pNoteNameDriver)
	{
		if (pNoteNameDriver != null)
		{
			this.pitch = pNoteNameDriver.getPitch(pName) ;
		}
	}

	/**
	 * @return new default instance of MusicNote
	 */
	public static MusicNote c4()
	{
	    // 40 is C4 in the piano key numbering used by pitch.
	    return new MusicNote(40) ;
	}

	protected MusicNote(Integer pPitch)
	{
		this.pitch = pPitch ;
	}

	/**
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode()
	{
		final int prime = 31 ;
		int result = 1 ;
		// A null pitch hashes to 31, the same as MusicNoteNull.
		result = prime * result + ((this.pitch == null) ? 0 : this.pitch.hashCode()) ;
		return result ;
	}

	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object pObj)
	{
		if (this == pObj)
		{
			return true ;
		}
		if (pObj == null)
		{
			return false ;
		}
		// Exact class match, so a MusicNoteNull never equals a MusicNote, even one whose pitch is
		// null.
		if (this.getClass() != pObj.getClass())
		{
			return false ;
		}
		MusicNote other = (MusicNote) pObj ;
		if (this.pitch == null)
		{
			if (other.pitch != null)
			{
				return false ;
			}
		}
		else if (!this.pitch.equals(other.pitch))
		{
			return false ;
		}
		return true ;
	}

	/**
	 * @return String representing the note name
	 */
	public String getName(NoteNameDriver pNoteNameDriver)
	{
	    return pNoteNameDriver.getNoteName(this.pitch) ;
	}

	/**
	 * @return String representing the note name without octave
	 */
	public String nameWithoutOctave(NoteNameDriver pNoteNameDriver)
	{
	    return pNoteNameDriver.nameWithoutOctave(this.pitch) ;
	}

	/**
	 * @return Next MusicNote
	 */
	public MusicNote getNext()
	{
		Integer newPitch = this.pitch + 1 ;
		// Stepping past HIGHEST_PITCH gives the shared null note, not an out-of-range pitch.
		return (newPitch > Constants.HIGHEST_PITCH) ? newNull() : new MusicNote(newPitch) ;
	}

	/**
	 * @return Previous MusicNote
	 */
	public MusicNote getPrevious()
	{
		Integer newPitch = this.pitch - 1 ;
		return (newPitch < Constants.LOWEST_PITCH) ? newNull() : new MusicNote(newPitch) ;
	}

	/**
	 * @return pitch
	 */
	public Integer getPitch()
	{
		return this.pitch ;
	}

	public void setPitch(Integer pPitch)
	{
		this.pitch = pPitch ;
	}

	/**
	 * Transpose this note with specified delta
	 * @param pDelta
	 */
	public void transpose(int pDelta)
	{
	    // No range check here, unlike getNext and getPrevious.
	    this.pitch += pDelta ;
	}

	/**
	 * @see com.dalverio.harmap.util.Nullable#isNull()
	 */
	@Override
	public boolean isNull()
	{
		return false ;
	}

	/**
	 * @return null instance of MusicNoteNull
	 */
	private static MusicNoteNull newNull()
	{
		return MusicNoteNull.getInstance() ;
	}

	/**
	 * @return Lowest available MusicNote instance
	 */
	public static MusicNote lowest()
	{
		return new MusicNote(Constants.LOWEST_PITCH) ;
	}

	/**
	 * @return Highest available MusicNote instance
	 */
	public static MusicNote highest()
	{
		return new MusicNote(Constants.HIGHEST_PITCH) ;
	}
}
