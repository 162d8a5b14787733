package com.dalverio.harmap.solfege;

/**
 * Maps piano key numbers (A0 = 1) to note names, and getPitch reverses it. getNoteName(String,
 * driver) reads the name with the given driver and spells it with this one.
 */
public interface NoteNameDriver
{
	/** 
     * @param pPitch
     * @return Note name, with octave, associated with pitch number.
     * pitch is the piano key number : A0 => 1, C4 => 40.
     */
    public String getNoteName(Integer pPitch) ;

	/** 
     * @param pNomNote
	 * @return pitch of the named note.
	 */
	public Integer getPitch(String pNomNote) ;
	
	/** 
     * @param pNomNote
	 * @param pNoteNameDriver driver reading pNomNote
     * @return note name given by this driver.
     */
    public String getNoteName(String pNomNote, NoteNameDriver pNoteNameDriver) ;
    
    /**
     * @param pNote
     * @return label of note without octave
     */
    String nameWithoutOctave(Integer pNote) ;
    
}
