/*
 * Builds single holes from two pitches and checks which side bends, with which BendType and to
 * which pitches, under the default and the valved physical configs. The higher note bends down
 * conventionally through the semitones between the two notes. The lower note gets overnotes
 * instead, or valved bends below itself when the hole is valved.
 */
package com.dalverio.harmap.harmonica.physic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalverio.harmap.harmonica.Bend;
import com.dalverio.harmap.harmonica.Hole;
import com.dalverio.harmap.solfege.MusicNote;

import org.junit.jupiter.api.Test;

class PhysicalConfigTest {

  /**
   * Wraps raw pitches in MusicNote so that each test states a hole as its blow note, draw note and
   * config.
   */
  private static Hole hole(int pBlow, int pDraw, PhysicalConfig pConfig) {
    return new Hole(new MusicNote(pBlow), new MusicNote(pDraw), pConfig);
  }

  @Test
  void drawAboveBlowBendsTheDrawAndOverblows() {
    Hole hole = hole(40, 43, new PhysicalConfigDefault());
    assertEquals(BendType.CONVENTIONAL, hole.getDrawBendsType());
    // The quantity is the gap less one, 43 - 40 - 1 = 2, so index 2 lies past it and gives a null
    // bend.
    assertEquals(2, hole.getDrawBendQuantity());
    assertEquals(42, hole.getDrawBend(0).getNote().getPitch());
    assertEquals(41, hole.getDrawBend(1).getNote().getPitch());
    assertTrue(hole.getDrawBend(2).isNull());
    assertEquals(BendType.OVERNOTE, hole.getBlowBendsType());
    // Overnotes report no quantity, and index 1 is the draw note plus two semitones: 43 + 2 = 45.
    assertNull(hole.getBlowBendQuantity());
    assertEquals(45, hole.getBlowBend(1).getNote().getPitch());
  }

  @Test
  void blowAboveDrawBendsTheBlowAndOverdraws() {
    Hole hole = hole(68, 65, new PhysicalConfigDefault());
    assertEquals(BendType.CONVENTIONAL, hole.getBlowBendsType());
    assertEquals(2, hole.getBlowBendQuantity());
    assertEquals(67, hole.getBlowBend(0).getNote().getPitch());
    assertEquals(BendType.OVERNOTE, hole.getDrawBendsType());
    // In the mirror case the first overdraw sits one semitone above the blow note: 68 + 1.
    assertEquals(69, hole.getDrawBend(0).getNote().getPitch());
  }

  @Test
  void equalNotesHaveNoBend() {
    Hole hole = hole(50, 50, new PhysicalConfigWithValve());
    assertEquals(BendType.VALVED, hole.getBlowBendsType());
    assertEquals(BendType.VALVED, hole.getDrawBendsType());
    assertTrue(hole.getBlowBend(0).isNull());
    assertTrue(hole.getDrawBend(0).isNull());
    // With no gap between the notes, the draw side still gives a null bend once the valve is off.
    hole.setValved(false);
    assertTrue(hole.getDrawBend(0).isNull());
  }

  @Test
  void valvedHoleBendsItsLowerReedDown() {
    Hole hole = hole(40, 42, new PhysicalConfigWithValve());
    Bend bend = hole.getBlowBend(1);
    assertEquals(BendType.VALVED, bend.getType());
    // Valved bends count down from the lower reed, so index 1 is 40 - 2 = 38, while the draw still
    // bends conventionally to 41.
    assertEquals(38, bend.getNote().getPitch());
    assertEquals(41, hole.getDrawBend(0).getNote().getPitch());
    hole.toggleValved();
    assertEquals(BendType.OVERNOTE, hole.getBlowBend(0).getType());
  }

  @Test
  void overnotesPastTheHighestNoteAreNull() {
    Hole hole = hole(84, 85, new PhysicalConfigDefault());
    // The overblows here would be 86 and 87, and the test expects both as null bends.
    assertTrue(hole.getBlowBend(0).isNull());
    assertTrue(hole.getBlowBend(1).isNull());
  }
}
