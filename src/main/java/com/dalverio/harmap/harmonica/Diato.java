/*
 * Models a diatonic harmonica as an ordered list of holes, built from a HarmonicaStructure and a
 * key, and answers questions about its notes, bends and valves. Each Hole supplies its notes and
 * bends, and its PhysicalConfig decides bend types and counts. A cached set of all natural and
 * conventional-bend notes is built in the constructor. The transpose, set-note and valve mutators
 * set the modified flag, and contains rebuilds the cache on its next call. getBlowBend and
 * getDrawBend rely on contains to flag non-conventional bends whose note is already reachable.
 * Hole numbers are zero-based list indexes.
 */
package com.dalverio.harmap.harmonica;

import com.dalverio.harmap.harmonica.physic.BendType;
import com.dalverio.harmap.harmonica.physic.PhysicalConfig;
import com.dalverio.harmap.internal.DomainObjectBuilder;
import com.dalverio.harmap.solfege.MusicNote;

import java.util.ArrayList;
import java.util.List;

public class Diato {

    private List<Hole> listDiatoHole = new ArrayList<>();
    /**
     * True when holes changed since the note cache was last built; updateSetOfNotes clears it, and
     * contains reads it to decide on a rebuild.
     */
    private boolean modified;
    private SetOfNotes setOfNotes;

    public Diato(HarmonicaStructure structure,
            MusicNote key) {
        // Each hole's pitches are the key's pitch plus the structure's per-hole offsets: key pitch
        // 60 with blow offset 4 and draw offset 7 gives pitches 64 and 67.
        for (int i = 0; i < structure.size(); i++) {
            MusicNote blowNote = DomainObjectBuilder.aNew().musicNote().withPitch(structure.getDeltaBlow(i) + key.getPitch())
                    .build();
            MusicNote drawNote = DomainObjectBuilder.aNew().musicNote().withPitch(structure.getDeltaDraw(i) + key.getPitch())
                    .build();

            PhysicalConfig config = DomainObjectBuilder.aNew().physicalConfiguration().withValve(structure.isValved(i)).build();
            Hole hole = new Hole(blowNote, drawNote, config);

            add(hole);
        }
        // Fills the cache and clears the flag, so the first contains call needs no rebuild.
        updateSetOfNotes();
    }

    public MusicNote getBlowNote(int pHoleNumber) {
        return listDiatoHole.get(pHoleNumber).getBlowNote();
    }

    public MusicNote getDrawNote(int pHoleNumber) {
        return listDiatoHole.get(pHoleNumber).getDrawNote();
    }

    // no internal logic associated
    public void add(Hole pHole) {
        listDiatoHole.add(pHole);
    }

    // changes the base note (reminder: has effect on all notes)
    public void transpose(MusicNote pNote) {
        // The shift is measured from hole 0's blow note, taken as the key: moving from pitch 60 to
        // 62 gives delta 2, applied to every blow and draw note.
        int delta = pNote.getPitch() - this.tonalite().getPitch();
        for  (Hole hole : listDiatoHole) {
            hole.transpose(delta);
        }
        // The notes moved, so the cached set stays stale until contains rebuilds it.
        this.modified = true;
    }

    private MusicNote tonalite() {
        return this.getBlowNote(0);
    }

    /**
     * Largest blow-bend count among holes whose bend type is CONVENTIONAL, starting from 0 so a
     * harmonica with no such hole gives 0. The three methods below follow the same pattern, for
     * draw bends or for holes whose type is not CONVENTIONAL.
     */
    public int getMaxNormalBlowBends() {
        int maxNormalBlowBends = 0;
        for (Hole hole : listDiatoHole) {
            if (hole.getBlowBendsType().equals(BendType.CONVENTIONAL)) {
                maxNormalBlowBends = Math.max(maxNormalBlowBends, hole.getBlowBendQuantity());
            }
        }
        return maxNormalBlowBends;
    }

    public int getMaxSpecialBlowBends() {
        int maxSpecialBlowBends = 0;
        for (Hole hole : listDiatoHole) {
            if (!hole.getBlowBendsType().equals(BendType.CONVENTIONAL)) {
                maxSpecialBlowBends = Math.max(maxSpecialBlowBends, hole.getBlowBendQuantity());
            }
        }
        return maxSpecialBlowBends;
    }

    public int getMaxNormalDrawBends() {
        int maxNormalDrawBends = 0;
        for (Hole hole : listDiatoHole) {
            if (hole.getDrawBendsType().equals(BendType.CONVENTIONAL)) {
                maxNormalDrawBends = Math.max(maxNormalDrawBends, hole.getDrawBendQuantity());
            }
        }
        return maxNormalDrawBends;
    }

    public int getMaxSpecialDrawBends() {
        int maxSpecialDrawBends = 0;
        for (Hole hole : listDiatoHole) {
            if (!hole.getDrawBendsType().equals(BendType.CONVENTIONAL)) {
                maxSpecialDrawBends = Math.max(maxSpecialDrawBends, hole.getDrawBendQuantity());
            }
        }
        return maxSpecialDrawBends;
    }

    public void setDrawNote(Integer pHoleNumber, MusicNote pNote) {
        Hole hole = listDiatoHole.get(pHoleNumber);
        hole.setDrawNote(pNote);
        this.modified = true;
    }

    public void setBlowNote(Integer pHoleNumber, MusicNote pNote) {
        Hole hole = listDiatoHole.get(pHoleNumber);
        hole.setBlowNote(pNote);
        this.modified = true;
    }

    public int size() {
        return listDiatoHole.size();
    }

    public Bend getBlowBend(int pHoleNumber, int pRank) {
        Bend bend = listDiatoHole.get(pHoleNumber).getBlowBend(pRank);
        // Only non-conventional bends are checked. Such a bend is marked redundant when its note
        // is already in the natural-and-conventional set, and contains may rebuild that set first.
        if (!bend.getType().equals(BendType.CONVENTIONAL)) {
            bend.setRedundant(this.contains(bend.getNote()));
        }
        return bend;
    }

    public Bend getDrawBend(int pHoleNumber, int pRank) {
        Bend bend = listDiatoHole.get(pHoleNumber).getDrawBend(pRank);
        if (!bend.getType().equals(BendType.CONVENTIONAL)) {
            bend.setRedundant(this.contains(bend.getNote()));
        }
        return bend;
    }

    private BendType getBlowBendsType(int pHoleNumber) {
        return listDiatoHole.get(pHoleNumber).getBlowBendsType();
    }

    private BendType getDrawBendsType(int pHoleNumber) {
        return listDiatoHole.get(pHoleNumber).getDrawBendsType();
    }

    public boolean isNotConventionalBlowBendAt(int pHoleNumber) {
        return !isConventionalBlowBendAt(pHoleNumber);
    }

    private boolean isConventionalBlowBendAt(int pHoleNumber) {
        return getBlowBendsType(pHoleNumber).equals(BendType.CONVENTIONAL);
    }

    public boolean isNotConventionalDrawBendAt(int pHoleNumber) {
        return !isConventionalDrawBendAt(pHoleNumber);
    }

    private boolean isConventionalDrawBendAt(int pHoleNumber) {
        return getDrawBendsType(pHoleNumber).equals(BendType.CONVENTIONAL);
    }

    public void setValvedAt(int pHoleNumber) {
        Hole hole = listDiatoHole.get(pHoleNumber);
        hole.setValved(true);
        this.modified = true;
    }

    //--------------------------------
    // collects the natural & conventional notes of every hole
    private SetOfNotes getNaturalAndConventional() {
        SetOfNotes availableNotes = new SetOfNotes();
        for (Hole hole : listDiatoHole) {
            availableNotes.add(hole.getNaturalAndConventional());
        }
        return availableNotes;
    }

    public boolean isModified() {
        return modified;
    }

    // the cached set of notes is rebuilt when it is stale
    public boolean contains(MusicNote musicNote) {
        if (modified) {
            this.updateSetOfNotes();
        }
        return setOfNotes.contains(musicNote);
    }

    private void updateSetOfNotes() {
        this.setOfNotes = getNaturalAndConventional();
        this.modified = false;
    }

    /**
     * Flips only this hole's valve; the note set is marked stale like the other mutators.
     */
    public void toggleValvedAt(int x) {
        Hole hole = listDiatoHole.get(x);
        hole.toggleValved();
        this.modified = true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Hash and equality use the hole list and the cached note set, but not the modified flag.
        result = prime * result + ((listDiatoHole == null) ? 0 : listDiatoHole.hashCode());
        result = prime * result + ((setOfNotes == null) ? 0 : setOfNotes.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        Diato other = (Diato) obj;
        if (listDiatoHole == null) {
            if (other.listDiatoHole != null) {
                return false;
            }
        } else if (!listDiatoHole.equals(other.listDiatoHole)) {
            return false;
        }
        if (setOfNotes == null) {
            if (other.setOfNotes != null) {
                return false;
            }
        } else if (!setOfNotes.equals(other.setOfNotes)) {
            return false;
        }
        return true;
    }

    /**
     * Builds a structure from the current holes, with each offset measured by getDifference
     * against hole 0's blow note. It needs at least one hole, and the new structure has a null
     * name.
     */
    public HarmonicaStructure getStructure() {
        int size = this.listDiatoHole.size();
        int[] deltaBlow = new int[size];
        int[] deltaDraw = new int[size];
        boolean[] valved = new boolean[size];

        MusicNote firstNote = listDiatoHole.get(0).getBlowNote();
        for (int i = 0; i < size; i++) {
            deltaBlow[i] = listDiatoHole.get(i).getBlowNote().getDifference(firstNote);
            deltaDraw[i] = listDiatoHole.get(i).getDrawNote().getDifference(firstNote);
            valved[i] = listDiatoHole.get(i).isValved();
        }
        return new HarmonicaStructure(null, deltaBlow, deltaDraw, valved);
    }

    public boolean isValvedAt(int x) {
        return listDiatoHole.get(x).isValved();
    }

    /**
     * Sets or clears the valve on every hole at once, replacing each hole's configuration.
     */
    public void setValved(boolean valve) {
        for(Hole hole : listDiatoHole) {
            hole.setValved(valve);
        }
        this.modified = true;
    }
}
