package com.dalverio.harmap.harmonica;

import com.dalverio.harmap.harmonica.physic.BendType;
import com.dalverio.harmap.harmonica.physic.BreathDirection;
import com.dalverio.harmap.solfege.MusicNote;
import com.dalverio.harmap.util.Nullable;

/**
 * Une note altérée d'un trou : bend, overnote ou bend valvé.
 */
public class Bend implements Nullable {

    private final BreathDirection breath;
    private final BendType type;
    private final MusicNote note;
    /**
     * Not final: Diato sets it each time a non-conventional bend is read. It stays false
     * otherwise.
     */
    private boolean redundant;

    public Bend(BreathDirection pBreath, BendType pType, MusicNote pNote) {
        this.breath = pBreath;
        this.type = pType;
        this.note = pNote;
    }

    public MusicNote getNote() {
        return note;
    }

    public BendType getType() {
        return type;
    }

    // true when another hole plays this note naturally or by a conventional bend
    public boolean isRedundant() {
        return redundant;
    }

    public void setRedundant(boolean pRedundant) {
        this.redundant = pRedundant;
    }

    /**
     * A real bend is never the null object.
     */
    @Override
    public boolean isNull() {
        return false;
    }
}
