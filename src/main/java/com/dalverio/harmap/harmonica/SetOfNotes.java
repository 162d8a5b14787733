/*
 * Holds playable notes in a hash set, so adding a note equal to one already held changes nothing;
 * add(SetOfNotes) merges another set's notes in.
 */
package com.dalverio.harmap.harmonica;

import com.dalverio.harmap.solfege.MusicNote;

import java.util.HashSet;
import java.util.Set;

/**
 * Ensemble de notes jouables.
 */
public class SetOfNotes {

    private Set<MusicNote> notes = new HashSet<>();

    public void add(MusicNote pNote) {
        notes.add(pNote);
    }

    public void add(SetOfNotes pSetOfNotes) {
        notes.addAll(pSetOfNotes.notes);
    }

    public boolean contains(MusicNote pNote) {
        return notes.contains(pNote);
    }
}
