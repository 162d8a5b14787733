/*
 * Checks MusicNote stepping, transposition and octave-blind comparison. Above all, it checks how
 * the null note appears at the keyboard's edges and then sticks.
 */
package com.dalverio.harmap.solfege;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class MusicNoteTest {

  @Test
  void nextAndPreviousPastTheKeyboardGiveTheNullNote() {
    // Stepping off either end yields the null note, and further steps or transposes keep it null.
    assertTrue(MusicNote.highest().getNext().isNull());
    assertTrue(MusicNote.lowest().getPrevious().isNull());
    assertTrue(MusicNote.highest().getNext().getNext().isNull());
    assertTrue(MusicNote.highest().getNext().transposeNote(-1).isNull());
    // Stepping down and then up from the top comes back to the highest pitch.
    assertEquals(Constants.HIGHEST_PITCH, MusicNote.highest().getPrevious().getNext().getPitch());
  }

  @Test
  void transposeNoteGoesUpAndDown() {
    // Pitches count semitones with C4 at 40, so 40 + 7 = 47 and 40 - 5 = 35.
    assertEquals(47, MusicNote.c4().transposeNote(7).getPitch());
    assertEquals(35, MusicNote.c4().transposeNote(-5).getPitch());
  }

  @Test
  void equalsIgnoreOctaveComparesNoteNamesOnly() {
    // 16 is two octaves below 40 and matches, while 41 is a different note. The null note matches
    // nothing, from either side.
    assertTrue(MusicNote.c4().equalsIgnoreOctave(new MusicNote(16)));
    assertFalse(MusicNote.c4().equalsIgnoreOctave(new MusicNote(41)));
    assertFalse(MusicNote.c4().equalsIgnoreOctave(MusicNote.newNull()));
    assertFalse(MusicNote.newNull().equalsIgnoreOctave(MusicNote.c4()));
  }
}
