/*
 * End-to-end tests that launch the application through Main and drive it on the event thread
 * through HarmapDriver, checking grid note names, the status line, combos and written files. Each
 * test starts its own frame, which the AfterEach hook disposes. A modal dialog is opened with
 * clickLater, answered through inDialog, then awaited with end; save does this for file choosers.
 */
package com.dalverio.harmap;

import static com.dalverio.harmap.HarmapDriver.clickLater;
import static com.dalverio.harmap.HarmapDriver.clickNow;
import static com.dalverio.harmap.HarmapDriver.end;
import static com.dalverio.harmap.HarmapDriver.inDialog;
import static com.dalverio.harmap.HarmapDriver.onEdt;
import static com.dalverio.harmap.HarmapDriver.pressButton;
import static com.dalverio.harmap.HarmapDriver.shown;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalverio.harmap.ihm.CellHoleNumber;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.FutureTask;

import javax.imageio.ImageIO;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * One test a job of Harmap, each started as the jar starts it (Main) and driven as a user does.
 * C Richter, standard diagram, one other bend: blow bends on lines 0-1, blow notes on line 2,
 * draw notes on line 3, draw bends on lines 4-6.
 */
class JobsTest {
  /**
   * Blow and draw names of holes 1 to 10, indexed from zero, on the default C map in US notation.
   */
  private static final String[] BLOW = {"C4", "E4", "G4", "C5", "E5", "G5", "C6", "E6", "G6", "C7"};
  private static final String[] DRAW = {"D4", "G4", "B4", "D5", "F5", "A5", "B5", "D6", "F6", "A6"};

  @TempDir
  Path dir;
  private HarmapDriver harmap;

  @AfterEach
  void close() throws Exception {
    // Stays null when start threw, leaving no frame to dispose.
    if (harmap != null)
      harmap.close();
  }

  private String status() throws Exception {
    // The first text field in the content pane is the status line, holding the selected rule's
    // tabs.
    return onEdt(() -> HarmapDriver.find(harmap.frame.getContentPane(), JTextField.class, t -> true).getText());
  }

  private List<String> column(int pX) throws Exception {
    // One name per line of hole pX, top first; an empty string marks a line without a note.
    List<String> names = new ArrayList<>();
    for (int y = 0; y < harmap.frame.getGrid().maxLine(); y++)
      names.add(harmap.note(pX, y));
    return names;
  }

  /** Answers the file chooser that the click opened, then waits for the click to end. */
  private void save(FutureTask<Void> pClick, File pFile) throws Exception {
    JFileChooser chooser = inDialog(JFileChooser.class, c -> true);
    onEdt(() -> { chooser.setSelectedFile(pFile); chooser.approveSelection(); return null; });
    end(pClick);
  }

  @Test
  void startShowsTheDefaultTuningInC() throws Exception {
    harmap = HarmapDriver.start();
    assertEquals("Harmap", harmap.frame.getTitle());
    for (int x = 0; x < 10; x++) {
      assertEquals(BLOW[x], harmap.note(x, 2));
      assertEquals(DRAW[x], harmap.note(x, 3));
    }
    assertEquals(List.of("", "C5", "G4", "B4", "Bb4", "A4", "Ab4"), column(2));
    JComboBox<?> tuning = harmap.combo("tuning");
    assertTrue(shown(tuning, tuning.getSelectedIndex()).contains("default"));
    assertEquals("C", harmap.combo("tuningKey").getSelectedItem());
    assertEquals("None", shown(harmap.combo("rule"), 0));
    assertEquals("C", harmap.combo("ruleKey").getSelectedItem());
    assertEquals("", status());
  }

  @Test
  void dataFilesInTheWorkingDirectoryReplaceTheBundledOnes() throws Exception {
    File tunings = new File("AlteredStates");
    File rules = new File("ScalesAndChords");
    try {
      // Solo has ten values in each of its blow, draw and valve rows, while Ragged's rows differ
      // in length; only Solo is expected to load.
      Files.writeString(tunings.toPath(), "# mine\n\nSolo (default)\n0 4 7 12 12 16 19 24 24 28\n"
          + "2 5 9 11 14 17 21 23 26 29\n0 0 0 0 0 0 0 0 0 0\n\nRagged\n0 4 7\n2 7\n0 0 0\n");
      Files.writeString(rules.toPath(), "# rules\n\nPentatonic : 0 2 4 7 9\n");
      harmap = HarmapDriver.start();
    } finally {
      // Removed once start returns, as startup has read them; the finally also cleans up if start
      // fails.
      tunings.delete();
      rules.delete();
    }
    JComboBox<?> tuning = harmap.combo("tuning");
    // One item and no bundled tuning: the file replaces the bundled list instead of extending it.
    assertEquals(1, tuning.getItemCount());
    assertEquals("Solo (default)", shown(tuning, 0));
    assertEquals("F4", harmap.note(1, 2));
    JComboBox<?> rule = harmap.combo("rule");
    assertEquals(2, rule.getItemCount());
    assertEquals("Pentatonic", shown(rule, 1));
  }

  @Test
  void choosingATuningRedrawsTheMap() throws Exception {
    harmap = HarmapDriver.start();
    harmap.select("tuning", "Country");
    assertEquals("F#5", harmap.note(4, 3));
  }

  @Test
  void choosingTheHarpKeyTransposesEveryNote() throws Exception {
    harmap = HarmapDriver.start();
    harmap.select("tuningKey", "G");
    assertEquals("G3", harmap.note(0, 2));
    assertEquals("E6", harmap.note(9, 3));
  }

  @Test
  void choosingARuleColoursItsNotesAndWritesTheirTabs() throws Exception {
    harmap = HarmapDriver.start();
    harmap.select("rule", "Major chord");
    // Tabs follow the grid order, hole by hole and top line first, so hole 3 lists its overblow C5
    // as 3o before blow G4.
    assertEquals("1 2 -2 3o 3 4 5 6 7 8 9 10", status());
    assertTrue(harmap.frame.getGrid().getCell(1, 3).isInRule());
    assertFalse(harmap.frame.getGrid().getCell(1, 3).isRuleRoot());
    assertTrue(harmap.frame.getGrid().getCell(0, 2).isRuleRoot());
    harmap.select("ruleKey", "G");
    // In G the chord is G, B and D: hole 1 gives only draw D4, and 10' is hole 10's one-semitone
    // blow bend, B6.
    assertEquals("-1 -2 3 -3 -4 6 -7 -8 9 10'", status());
  }

  @Test
  void showModeHidesOrShowsCells() throws Exception {
    harmap = HarmapDriver.start();
    // hole 1: overblow Eb4 (line 1), draw bend C#4 (line 4); hole 2: overblow Ab4, played on -3''' too
    assertTrue(harmap.visible(0, 1));
    assertFalse(harmap.visible(1, 1));
    harmap.click("View", "Show", "Only bends");
    assertFalse(harmap.visible(0, 1));
    assertTrue(harmap.visible(0, 4));
    harmap.click("View", "Show", "All");
    assertTrue(harmap.visible(1, 1));
    // Other bends shows overnotes again but hides the redundant Ab4 of hole 2, matching the
    // start-up state.
    harmap.click("View", "Show", "Other bends");
    assertTrue(harmap.visible(0, 1));
    assertFalse(harmap.visible(1, 1));
  }

  @Test
  void maxOtherBendsShowsThatManyOvernotes() throws Exception {
    harmap = HarmapDriver.start();
    FutureTask<Void> click = clickLater(harmap.menu("View", "Show", "Max other bends..."));
    JComboBox<?> choice = inDialog(JComboBox.class, c -> true);
    onEdt(() -> { choice.setSelectedItem(3); return null; });
    pressButton(UIManager.getString("OptionPane.okButtonText"));
    end(click);
    // Hole 1 now stacks three overblows, F4 over E4 over Eb4, above blow C4 and draw D4; with one
    // draw bend, C#4, the last two lines are empty.
    assertEquals(List.of("F4", "E4", "Eb4", "C4", "D4", "C#4", "", ""), column(0));
  }

  @Test
  void drawOnTopPutsTheDrawRowsAbove() throws Exception {
    harmap = HarmapDriver.start();
    harmap.click("View", "Diagram", "Draw on top");
    // The rows flip: draw bend C#4 and draw D4 come above blow C4, and the overblow Eb4 falls
    // below it.
    assertEquals(List.of("", "", "C#4", "D4", "C4", "Eb4", ""), column(0));
    harmap.click("View", "Diagram", "Standard");
    assertEquals("C4", harmap.note(0, 2));
  }

  @Test
  void frenchNotationNamesNotesDoRe() throws Exception {
    harmap = HarmapDriver.start();
    harmap.click("View", "Notation", "French");
    // French names number octaves one lower: C4 is Do3 and D4 is Ré3.
    assertEquals("Do3", harmap.note(0, 2));
    assertEquals("Ré3", harmap.note(0, 3));
    harmap.click("View", "Notation", "US");
    assertEquals("C4", harmap.note(0, 2));
  }

  private Color holeNumberColour(int pX) throws Exception {
    List<Component> numbers = Arrays.stream(harmap.frame.getView().getComponents()).filter(c -> c instanceof CellHoleNumber).toList();
    return ((Container) numbers.get(pX)).getComponent(0).getForeground();
  }

  @Test
  void valveAllReplacesOvernotesByValvedBends() throws Exception {
    harmap = HarmapDriver.start();
    harmap.click("Edit", "Half valve all");
    // A valved bend lowers the hole's lower note by rank + 1 semitones, so hole 1 gets B3 under
    // blow C4 and hole 10 gets Ab6 under draw A6, in place of their overblows.
    assertEquals("B3", harmap.note(0, 1));
    assertTrue(harmap.frame.getGrid().getCell(0, 1).isValvedNote());
    assertFalse(column(0).contains("Eb4"));
    assertEquals("Ab6", harmap.note(9, 4));
    // A valved hole shows its number in black; after unvalving it is drawn in another colour.
    assertEquals(Color.black, holeNumberColour(0));
    harmap.click("Edit", "Unvalve all");
    assertEquals("Eb4", harmap.note(0, 1));
    assertFalse(Color.black.equals(holeNumberColour(0)));
  }

  @Test
  void changeNoteGivesTheHoleTheChosenNote() throws Exception {
    harmap = HarmapDriver.start();
    FutureTask<Void> click = clickLater(harmap.popupItem(1, 2, "Change note..."));
    JList<?> notes = inDialog(JList.class, l -> true);
    assertEquals("E4", notes.getSelectedValue());
    pressButton(UIManager.getString("OptionPane.cancelButtonText"));
    end(click);
    assertEquals("E4", harmap.note(1, 2));

    click = clickLater(harmap.popupItem(1, 2, "Change note..."));
    JList<?> list = inDialog(JList.class, l -> true);
    onEdt(() -> { list.setSelectedValue("F4", true); return null; });
    pressButton(UIManager.getString("OptionPane.okButtonText"));
    end(click);
    // hole 2 blows F4 now: one draw bend left
    assertEquals(List.of("", "Ab4", "F4", "G4", "F#4", "", ""), column(1));
  }

  @Test
  void toggleValveValvesThatHoleAlone() throws Exception {
    harmap = HarmapDriver.start();
    // Toggled from hole 1's draw cell, only hole 1 changes: hole 4 keeps its overblow Eb5, a
    // semitone above draw D5.
    clickNow(harmap.popupItem(0, 3, "Toggle valve"));
    assertEquals("B3", harmap.note(0, 1));
    assertEquals("Eb5", harmap.note(3, 1));
    clickNow(harmap.popupItem(0, 2, "Toggle valve"));
    assertEquals("Eb4", harmap.note(0, 1));
  }

  @Test
  void clickingANoteHoldsItHalfASecond() throws Exception {
    harmap = HarmapDriver.start();
    long start = System.nanoTime();
    // press returns only after the event thread has handled the click, so the elapsed time is how
    // long that handler holds the note.
    harmap.press(0, 2, false);
    assertTrue(System.nanoTime() - start >= 500_000_000L);

    // a machine without a sound card: no synthesizer opens, the note is not heard and Harmap goes on
    ProcessBuilder java = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
        "-cp", System.getProperty("java.class.path"), HarmapDriver.class.getName()).redirectErrorStream(true);
    // The child JVM runs HarmapDriver.main on this Java and class path, with ALSA_CONFIG_PATH
    // taken out of its environment.
    java.environment().remove("ALSA_CONFIG_PATH");
    Process run = java.start();
    // Error output is merged in and read to its end before waitFor, so the child can't stall on a
    // full pipe and failed assertions print everything it wrote.
    String out = new String(run.getInputStream().readAllBytes());
    assertEquals(0, run.waitFor(), out);
    assertTrue(out.contains("still running"), out);
  }

  @Test
  void exportStructureWritesADiatoFile() throws Exception {
    harmap = HarmapDriver.start();
    clickNow(harmap.popupItem(0, 3, "Toggle valve"));
    // The chooser gets a bare name and the export adds .diato; the file holds the name, then blow
    // and draw pitches as semitone offsets from C4, then valve flags, the first 1 coming from the
    // toggle.
    save(clickLater(harmap.menu("File", "Export diato structure")), dir.resolve("mine").toFile());
    assertEquals("mine\n0  4  7 12 16 19 24 28 31 36\n2  7 11 14 17 21 23 26 29 33\n1  0  0  0  0  0  0  0  0  0\n",
        Files.readString(dir.resolve("mine.diato")));
  }

  @Test
  void importStructureFillsTheTuningCombo() throws Exception {
    Path file = dir.resolve("two.diato");
    Files.writeString(file, "Low\n0 4 7\n2 7 11\n1 0 0\nHigh\n0 4 9\n2 7 11\n0 0 0\n");
    harmap = HarmapDriver.start();
    save(clickLater(harmap.menu("File", "Import diato structure")), file.toFile());
    JComboBox<?> tuning = harmap.combo("tuning");
    assertEquals("Low", shown(tuning, tuning.getSelectedIndex()));
    assertEquals("High", shown(tuning, 1));
    assertEquals("Richter (default)", shown(tuning, 2));
    // The two imported tunings come first, ahead of the five bundled ones.
    assertEquals(7, tuning.getItemCount());
    // a selection is handled once
    assertEquals(1, Arrays.stream(tuning.getActionListeners()).filter(l -> l == harmap.frame).count());
    // Low valves hole 1, so its valved bend B3 sits just above blow C4.
    assertEquals("B3", harmap.note(0, 0));
    assertEquals("C4", harmap.note(0, 1));
    assertEquals("\n0  4  7\n2  7 11\n1  0  0\n", harmap.frame.getActualDiatoStruct().toString(""));
  }

  @Test
  void exportImageWritesAPng() throws Exception {
    harmap = HarmapDriver.start();
    save(clickLater(harmap.menu("File", "Export to image")), dir.resolve("map").toFile());
    assertEquals(harmap.frame.getView().getWidth(), ImageIO.read(dir.resolve("map.png").toFile()).getWidth());
  }

  @Test
  void exportToTabToolWritesTheTabNoteTable() throws Exception {
    harmap = HarmapDriver.start();
    File file = dir.resolve("tabs.txt").toFile();
    FutureTask<Void> click = clickLater(harmap.menu("File", "Export to TabTool"));
    JFileChooser chooser = inDialog(JFileChooser.class, c -> true);
    onEdt(() -> { chooser.setSelectedFile(file); chooser.cancelSelection(); return null; });
    end(click);
    assertFalse(file.exists());

    save(clickLater(harmap.menu("File", "Export to TabTool")), file);
    List<String> lines = Files.readAllLines(file.toPath());
    // Hole 1 gives overblow, blow, draw and draw bend; hole 2's overblow G# 4 is written although
    // the map hides it, since export keeps every note cell.
    assertEquals(List.of("1o\tD# 4", "1\tC 4", "-1\tD 4", "-1'\tC# 4", "2o\tG# 4", "2\tE 4", "-2\tG 4", "-2'\tF# 4", "-2''\tF 4"),
        lines.subList(0, 9));
    assertEquals("-10o\tC# 7", lines.get(lines.size() - 1));
  }

  @Test
  void aboutShowsTheVersion() throws Exception {
    harmap = HarmapDriver.start();
    FutureTask<Void> click = clickLater(harmap.menu("?"));
    JLabel label = inDialog(JLabel.class, l -> "Version:".equals(l.getText()));
    assertNotNull(HarmapDriver.find(label.getParent(), JLabel.class, l -> "1.0".equals(l.getText())));
    // The About window is disposed directly, which lets the modal click return.
    onEdt(() -> { SwingUtilities.getWindowAncestor(label).dispose(); return null; });
    end(click);
  }
}
