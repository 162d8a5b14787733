/*
 * Checks each NoteNameDriverType's driver turning pitches into names and back, across the C where
 * octave numbers change. It also checks converting a name from one driver's notation into
 * another's.
 */
package com.dalverio.harmap.solfege;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * Octave numbers change at C (Do): B3 (39) is just under C4 (40).
 */
class NoteNameDriverTest {

  @Test
  void defaultDriverNamesAndReadsAcrossC() {
    NoteNameDriver driver = NoteNameDriverType.MIXED.driver();
    assertEquals("B3", driver.getNoteName(39));
    assertEquals("C4", driver.getNoteName(40));
    // The mixed driver reads both flat and sharp spellings.
    assertEquals(38, driver.getPitch("Bb3"));
    assertEquals(40, driver.getPitch("C4"));
    assertEquals(41, driver.getPitch("C#4"));
  }

  @Test
  void europeanDriverNamesAndReadsAcrossDo() {
    NoteNameDriver driver = NoteNameDriverType.EURO.driver();
    // European names sit one octave number lower: pitch 40 is Do3 here but C4 in the mixed driver.
    assertEquals("Si2", driver.getNoteName(39));
    assertEquals("Do3", driver.getNoteName(40));
    assertEquals(39, driver.getPitch("Si2"));
    assertEquals(40, driver.getPitch("Do3"));
    // Counting down from Do3 at 40 puts Do0 at 4, so 2 falls below it and gets octave -1.
    assertEquals("Sib-1", driver.getNoteName(2));
    assertEquals(2, driver.getPitch("Sib-1"));
    // The name is read with the mixed driver, then written in this one.
    assertEquals("Do#3", driver.getNoteName("C#4", NoteNameDriverType.MIXED.driver()));
  }

  @Test
  void flatAndSharpDrivers() {
    // FLAT spells 41 as Db4 and SHARP spells 38 as A#3, and each driver reads its own spelling
    // back.
    assertEquals("Db4", NoteNameDriverType.FLAT.driver().getNoteName(41));
    assertEquals(41, NoteNameDriverType.FLAT.driver().getPitch("Db4"));
    assertEquals("A#3", NoteNameDriverType.SHARP.driver().getNoteName(38));
    assertEquals(38, NoteNameDriverType.SHARP.driver().getPitch("A#3"));
  }
}
