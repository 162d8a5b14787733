/*
 * A null-object Bend, shared as one instance, stands in where a hole offers no bend. It reports
 * type NONE, a note from MusicNote.newNull(), isNull true and isRedundant false, so callers can
 * test isNull instead of checking for null.
 */
package com.dalverio.harmap.harmonica;

import com.dalverio.harmap.harmonica.physic.BendType;
import com.dalverio.harmap.harmonica.physic.BreathDirection;
import com.dalverio.harmap.solfege.MusicNote;

public final class BendNull
        extends Bend {

    private final static BendNull INSTANCE = new BendNull();

    private final static BreathDirection BREATH_NULL = null;
    private final static BendType TYPE_NULL = BendType.NONE;
    private final static MusicNote NOTE_NULL = MusicNote.newNull();

    // constructor
    private BendNull(BreathDirection pBreath, BendType pType, MusicNote pNote) {
        super(pBreath, pType, pNote);
    }

    // constructor per default
    private BendNull() {
        this(BREATH_NULL, TYPE_NULL, NOTE_NULL);
    }

    // singleton
    public final static BendNull getInstance() {
        return INSTANCE;
    }

    @Override
    public MusicNote getNote() {
        return NOTE_NULL;
    }

    @Override
    public BendType getType() {
        return TYPE_NULL;
    }

    @Override
    public boolean isRedundant() {
        // Fixed at false even after Diato calls setRedundant on this instance (its type NONE is
        // not CONVENTIONAL), so the shared bend never reads as redundant.
        return false;
    }

    @Override
    public boolean isNull() {
        return true;
    }
}
