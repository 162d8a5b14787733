/*
 * Loads tunings and rules from text files written into a JUnit temporary directory. It checks what
 * the file-backed DAOs keep and how a loaded rule matches notes.
 */
package com.dalverio.harmap.io;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalverio.harmap.harmonica.TuningCollection;
import com.dalverio.harmap.solfege.MusicNote;
import com.dalverio.harmap.solfege.Rule;
import com.dalverio.harmap.solfege.RuleCollection;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DaoTest {
  /**
   * JUnit injects a fresh directory for each test, so the files never clash.
   */
  @TempDir
  Path dir;

  @Test
  void tuningWithAValveRowOfAnotherLengthIsLeftOut() throws Exception {
    Path file = dir.resolve("AlteredStates");
    // Leading whitespace and the # comment line are skipped, and blank lines split tunings. Each
    // tuning is a name followed by three rows. The first tuning's last row has one value against
    // two holes, so only the second tuning loads.
    Files.writeString(file, "  # comment\nShort valves\n0 4\n2 7\n0\n\nTwo (default)\n0 4\n2 7\n1 0\n");
    TuningCollection tunings = new DaoTuningCollectionFichier(file.toFile()).load();
    assertEquals(1, tunings.size());
    // The name is kept whole, suffix included, and the valve row "1 0" marks hole 0 as valved.
    assertEquals("Two (default)", tunings.getDefault().getName());
    assertTrue(tunings.getDefault().isValved(0));
  }

  @Test
  void rulesFileGivesNoneFirstThenItsRules() throws Exception {
    Path file = dir.resolve("ScalesAndChords");
    Files.writeString(file, "Penta : 0 2 4 7 9\n");
    RuleCollection rules = new DaoRuleCollectionFichier(file.toFile()).load();
    // The collection puts a "None" rule at index 0, ahead of the rules read from the file.
    assertEquals("None", rules.get(0).getName());
    Rule penta = rules.get(1);
    assertEquals("Penta", penta.getName());
    // Before setKey is called, the rule does not match C4 (40).
    assertFalse(penta.contain(MusicNote.c4()));
    assertFalse(penta.containRoot(MusicNote.c4()));
    penta.setKey(new MusicNote(16));
    // With the key at 16, a C, degrees count from it mod 12. So 56, which is 16 above 40, is
    // degree 4 and in the set, while 45 is degree 5 and not in it.
    assertTrue(penta.contain(new MusicNote(56)));
    assertFalse(penta.contain(new MusicNote(45)));
    // Only octaves of the key count as roots: 64 is 24 above 40, but 56 is not.
    assertTrue(penta.containRoot(new MusicNote(64)));
    assertFalse(penta.containRoot(new MusicNote(56)));
    assertFalse(penta.contain(MusicNote.newNull()));
  }
}
