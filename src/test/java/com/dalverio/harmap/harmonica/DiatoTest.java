/*
 * Checks that transposing a Diato moves all of its notes, and that a bend's redundancy depends on
 * the notes of the other holes.
 */
package com.dalverio.harmap.harmonica;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalverio.harmap.internal.DomainObjectBuilder;
import com.dalverio.harmap.solfege.MusicNote;

import org.junit.jupiter.api.Test;

class DiatoTest {
  /**
   * JUnit Jupiter creates a new test instance for each method, so the transpose in one test never
   * reaches the other.
   */
  private final Diato richterInC = DomainObjectBuilder.aNew().diato().build();

  @Test
  void transposeMovesEveryNote() {
    richterInC.transpose(new MusicNote(35));
    assertEquals(35, richterInC.getBlowNote(0).getPitch());
    assertEquals(68, richterInC.getDrawNote(9).getPitch());
    // Structure deltas count from hole 0's blow note, so hole 9's draw gives 68 - 35 = 33.
    assertEquals(0, richterInC.getStructure().getDeltaBlow(0));
    assertEquals(33, richterInC.getStructure().getDeltaDraw(9));
  }

  @Test
  void aBendPlayedElsewhereIsRedundantUntilThatHoleChanges() {
    // overblow 2 is Ab4, the third draw bend of hole 3; overblow 1, Eb4, is played nowhere else
    assertTrue(richterInC.getBlowBend(1, 0).isRedundant());
    assertFalse(richterInC.getBlowBend(0, 0).isRedundant());
    // The arguments are the hole index, then the bend index. Raising index 2's blow note to 49
    // shrinks the gap that its draw bends fill, so Ab4 (48) is no longer among them.
    richterInC.setBlowNote(2, new MusicNote(49));
    assertFalse(richterInC.getBlowBend(1, 0).isRedundant());
  }
}
