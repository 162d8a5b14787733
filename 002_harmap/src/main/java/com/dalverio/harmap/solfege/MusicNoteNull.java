/*
 * Null-object form of MusicNote: one shared instance that MusicNote.getNext and getPrevious return
 * once a step leaves the LOWEST_PITCH to HIGHEST_PITCH range. Its overrides keep it inert, so
 * callers test isNull instead of checking for null references.
 */
package com.dalverio.harmap.solfege;

public final class MusicNoteNull extends MusicNote
{
	private static final Integer  PITCH_NULL = null ;
	private static final String   NAME_NULL = "" ; 
	public static final MusicNoteNull  INSTANCE    = new MusicNoteNull() ;



	private MusicNoteNull()
	{
		// Passes a null pitch, so the inherited hashCode gives 31 * 1 + 0 = 31, and equals never
		// matches a real MusicNote because the classes differ.
		super(PITCH_NULL) ;
	}

	/**
	 * @return null instance of MusicNoteNull
	 */
	public static MusicNoteNull getInstance()
	{
		return INSTANCE ;
	}

	/**
	 * @see com.dalverio.harmap.solfege.MusicNote#getName(com.dalverio.harmap.solfege.NoteNameDriver)
	 */
    @Override
    public String getName(NoteNameDriver pNoteNameDriver)
    {
        return NAME_NULL ;
    }

    /**
	 * @see com.dalverio.harmap.solfege.MusicNote#nameWithoutOctave(com.dalverio.harmap.solfege.NoteNameDriver)
	 */
    @Override
    public String nameWithoutOctave(NoteNameDriver pNoteNameDriver)
    {
        return NAME_NULL ;
    }

    /**
	 * @see com.dalverio.harmap.solfege.MusicNote#getNext()
	 */
    @Override
	public MusicNote getNext()
	{
		// Stepping from the null note returns the same instance, so repeated getNext or
		// getPrevious calls never leave it.
		return INSTANCE ;
	}

	/**
	 * @see com.dalverio.harmap.solfege.MusicNote#getPitch()
	 */
	@Override
	public Integer getPitch()
	{
		return PITCH_NULL ;
	}

	/**
	 * @see com.dalverio.harmap.solfege.MusicNote#getPrevious()
	 */
	@Override
	public MusicNote getPrevious()
	{
		return INSTANCE ;
	}

	/**
	 * @see com.dalverio.harmap.solfege.MusicNote#setPitch(java.lang.Integer)
	 */
	@Override
	public void setPitch(Integer pPitch)
	{
	    // do nothing
	}

     /**
	 * @see com.dalverio.harmap.solfege.MusicNote#transpose(int)
	 */
	@Override
	public void transpose(int pDelta)
	{
	    // do nothing
	}

	/**
	 * @see com.dalverio.harmap.solfege.MusicNote#isNull()
	 */
	@Override
	public boolean isNull()
	{
		return true ;
	}
}
