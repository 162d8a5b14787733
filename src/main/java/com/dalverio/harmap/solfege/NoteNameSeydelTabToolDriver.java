/*
 * Converts between piano-key pitch numbers and note names in a spelling that uses H for the key
 * after Bb and sharps elsewhere, with a space between note and octave, such as "C 4". getNoteName
 * and getPitch are inverse mappings built on pitch modulo 12 and OFFSET_FROM_A0, and the
 * two-argument getNoteName respells a name read by another driver.
 */
package com.dalverio.harmap.solfege;

import java.util.Arrays;
import java.util.List;

public class NoteNameSeydelTabToolDriver implements NoteNameDriver
{
	private final String[]     listNotes   = {"A", "Bb","H","C","C#","D","D#","E","F","F#","G","G#"} ; 
	private final List<String> arrayNotes  = Arrays.asList(listNotes) ;

	/**
	 * @see com.dalverio.harmap.solfege.NoteNameDriver#getNoteName(java.lang.Integer)
	 */
	@Override
	public String getNoteName(Integer pPitch)
	{
		String note      = listNotes[(pPitch-1) % Constants.CHROMATIQUE_SCALE_SIZE] ;
		String octave    = Integer.toString((pPitch + Constants.OFFSET_FROM_A0) / Constants.CHROMATIQUE_SCALE_SIZE) ;

		// Pitch 3: 2 % 12 = 2 gives "H" and (3 + 8) / 12 = 0, so "H 0".
		return note + " " + octave ;
	}


	/**
	 * @return pitch
	 */
    @Override
    public Integer getPitch(String pName)
    {
        int limite ;
        if ("b".equals(pName.substring(1,2)) || "#".equals(pName.substring(1,2)))
        {
            limite = 2 ;
        }
        else
        {
            limite = 1 ;
        }
                
        String  note     = pName.substring(0,limite) ;
        // With "C 4" the second character is a space, so limite is 1 and trim turns " 4" into "4";
        // "D# 4" gives (4 - 1) * 12 + 7 = 43.
        String  octave   = pName.substring(limite).trim() ; // "C 4" : a space before the octave
        Integer indexNote = arrayNotes.indexOf(note) + 1 ;
        int decalageBbC = Constants.CHROMATIQUE_SCALE_SIZE / 4 ;
        // octave numbers change at C : notes from C on belong to the octave started below A
        Integer delta = (indexNote > decalageBbC ) ? 1 : 0 ;
        Integer douzaine = ((Integer.valueOf(octave) - delta) * Constants.CHROMATIQUE_SCALE_SIZE) ;
        Integer pitch       = douzaine + indexNote  ;
        return pitch ;
    }
    
    /**
	 * @return noteName
	 */
	@Override
	public String getNoteName(String pNomNote, NoteNameDriver pNoteNameDriver)
	{
	    return getNoteName(pNoteNameDriver.getPitch(pNomNote)) ;
	}


    /**
     * @see com.dalverio.harmap.solfege.NoteNameDriver#nameWithoutOctave(java.lang.Integer)
     */
    @Override
    public String nameWithoutOctave(Integer pNote)
    {
        // TODO A FAIRE a developper
        return null ;
    }
}
