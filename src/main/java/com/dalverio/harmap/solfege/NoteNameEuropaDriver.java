package com.dalverio.harmap.solfege;

import java.util.Arrays;
import java.util.List;

public class NoteNameEuropaDriver implements NoteNameDriver
{
    private final String[]     listNotes   = {"La", "Sib","Si","Do","Do#","Ré","Mib","Mi","Fa","Fa#","Sol","Lab"} ; 
    private final List<String> arrayNotes  = Arrays.asList(listNotes) ;

    /**
	 * @see com.dalverio.harmap.solfege.NoteNameDriver#getNoteName(java.lang.Integer)
	 */
	@Override
	public String getNoteName(Integer pPitch)
	{
		String note      = listNotes[(pPitch-1) % Constants.CHROMATIQUE_SCALE_SIZE] ;
		// One less than the octave the other drivers print, mirroring the + 1 in getPitch.
		String octave    = Integer.toString((pPitch + Constants.OFFSET_FROM_A0) / Constants.CHROMATIQUE_SCALE_SIZE - 1) ;

		return note + octave ;
	}


	/**
	 * @return pitch
	 */
    @Override
    public Integer getPitch(String pName)
    {
        int len = pName.length() ;
        // The octave must be one final digit or "-1"; a two-digit octave such as "Do10" splits
        // wrongly.
        int limite = pName.startsWith("-", len - 2) ? len - 2 : len - 1 ; // octave -1 : La-1, Sib-1, Si-1
        String  note     = pName.substring(0,limite) ;
        String  octave   = pName.substring(limite) ;
        // An unknown name gives indexNote 0 and no error.
        Integer indexNote = arrayNotes.indexOf(note) + 1 ;
        int decalageBbC = Constants.CHROMATIQUE_SCALE_SIZE / 4 ;
        // octave numbers change at Do : notes from Do on belong to the octave started below La
        Integer delta = (indexNote > decalageBbC ) ? 1 : 0 ;
        // French octaves are one lower than the US ones : Do3 is C4
        Integer pitch = ((Integer.valueOf(octave) + 1 - delta) * Constants.CHROMATIQUE_SCALE_SIZE) + indexNote ;
        // With a scale size of 12, "Do3" gives indexNote 4 and delta 1, so (3 + 1 - 1) * 12 + 4 =
        // 40, the pitch of c4().
        return pitch ;
    }

    /**
	 * @return noteName
	 */
	@Override
	public String getNoteName(String pNomNote, NoteNameDriver pNoteNameDriver)
	{
	    // Reads the name in pNoteNameDriver's notation and writes it in this one.
	    return getNoteName(pNoteNameDriver.getPitch(pNomNote)) ;
	}


    /**
     * @see com.dalverio.harmap.solfege.NoteNameDriver#nameWithoutOctave(java.lang.Integer)
     */
    @Override
    public String nameWithoutOctave(Integer pNote)
    {
        return listNotes[(pNote-1) % Constants.CHROMATIQUE_SCALE_SIZE] ;
    }
}
