/*
 * Enumerates four note-name spellings, each holding one driver instance created with the enum and
 * shared by every caller of driver().
 */
package com.dalverio.harmap.solfege;

public enum NoteNameDriverType
{
    MIXED(new NoteNameDefaultDriver()),
    FLAT(new NoteNameFlatDriver()),
    SHARP(new NoteNameSharpDriver()),
    EURO(new NoteNameEuropaDriver()),
       
    ;
    
    private NoteNameDriver driver ;
    
    public NoteNameDriver driver()
    {
        return this.driver ;
    }
    
    NoteNameDriverType(NoteNameDriver pDriver)
    {
        this.driver = pDriver ;
    }
}
