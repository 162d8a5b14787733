/*
 * Checks the tab marks produced for the cells of a C Richter grid. A mark gives the hole number,
 * "-" for a draw, one apostrophe per semitone of bend, and "o" for an overnote.
 */
package com.dalverio.harmap.tabrule;

import static com.dalverio.harmap.tabrule.TabRuleFileContentGenerator.tab;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dalverio.harmap.ihm.Grid;
import com.dalverio.harmap.internal.DomainObjectBuilder;

import org.junit.jupiter.api.Test;

/**
 * C Richter, standard grid, one other bend: blow bends on lines 0-1, notes on 2-3, draw bends on 4-6.
 */
class TabRuleFileContentGeneratorTest {
  /**
   * getCell takes the hole index and then the grid line, and the same index is passed to tab.
   */
  private final Grid grid = DomainObjectBuilder.aNew().grid().build();

  @Test
  void marksOfBendsOvernotesAndValvedBends() {
    assertEquals("-3'''", tab(grid.getCell(2, 6), 2));
    assertEquals("10''", tab(grid.getCell(9, 0), 9));
    assertEquals("1o", tab(grid.getCell(0, 1), 0));
    assertEquals("-7o", tab(grid.getCell(6, 4), 6));
    assertEquals("-1", tab(grid.getCell(0, 3), 0));
    // With valves on, the overnote cells become valved bends and get an apostrophe instead of "o".
    grid.setValved(true);
    assertEquals("1'", tab(grid.getCell(0, 1), 0));
    assertEquals("-10'", tab(grid.getCell(9, 4), 9));
  }
}
