/*
 * Lays out a Diato as rows: draw bends on top, then the draw note row, the blow note row, and blow
 * bends below. It maps each (hole, row) pair to a Cell and writes note edits back into the Diato.
 * Row positions are recomputed on every call from the Diato's normal bend counts and
 * maxOtherBends, so changing maxOtherBends shifts every row.
 */
package com.dalverio.harmap.ihm;

import com.dalverio.harmap.harmonica.Bend;
import com.dalverio.harmap.harmonica.BendNull;
import com.dalverio.harmap.harmonica.Diato;
import com.dalverio.harmap.harmonica.physic.BreathDirection;
import com.dalverio.harmap.solfege.MusicNote;

public class SpecialGrid implements Grid {

  private Diato harmo;

  /**
   * Each side gets at least this many bend rows, and a non-conventional bend whose rank is this
   * value or higher comes back as BendNull.
   */
  private int maxOtherBends;

  public SpecialGrid(Diato pDiato, int pMaxOtherBends) {
    harmo = pDiato;
    maxOtherBends = pMaxOtherBends;
  }

  @Override
  public int numberOfHoles() {
    return harmo.size();
  }

  private Bend drawBendAt(int pX, int pY) {
    // Rank counts upward from the draw note row: with drawNoteLineIndex 3, row 2 is rank 0 and row
    // 0 is rank 2.
    int bendRank = this.drawNoteLineIndex() - pY - 1;
    if (harmo.isNotConventionalDrawBendAt(pX) && bendRank >= maxOtherBends) {
      return BendNull.getInstance();
    }
    return harmo.getDrawBend(pX, bendRank);
  }

  private Bend blowBendAt(int pX, int pY) {
    // Rank counts downward from the blow note row: with blowNoteLineIndex 4, row 5 is rank 0 and
    // row 6 is rank 1.
    int bendRank = pY - this.blowNoteLineIndex() - 1;
    if (harmo.isNotConventionalBlowBendAt(pX) && bendRank >= maxOtherBends) {
      return BendNull.getInstance();
    }
    return harmo.getBlowBend(pX, bendRank);
  }

  public final int getMaxBlowbends() {
    return Math.max(harmo.getMaxNormalBlowBends(), maxOtherBends);
  }

  public final int getMaxDrawbends() {
    return Math.max(harmo.getMaxNormalDrawBends(), maxOtherBends);
  }

  // 1_________ bend above
  // 2_________ note above
  // _________ bend under

  private int blowNoteLineIndex() {
    return this.drawNoteLineIndex() + 1;
  }

  private int drawNoteLineIndex() {
    return this.getMaxDrawbends();
  }

  @Override
  public int maxLine() {
    // With 3 normal draw bends, 1 normal blow bend and maxOtherBends 2, the draw note row is 3,
    // the blow note row is 4, and there are 4 + 2 + 1 = 7 rows, indexes 0 to 6.
    return blowNoteLineIndex() + this.getMaxBlowbends() + 1;
  }

  @Override
  public void setMaxOtherBends(int pMaxOtherBends) {
    this.maxOtherBends = pMaxOtherBends;
  }

  @Override
  public int getMaxOtherBends() {
    return maxOtherBends;
  }

  @Override
  public Cell getCell(Integer pX, Integer pY) {
    Cell cell = null;
    // Every row index falls into one branch because the blow note row always directly follows the
    // draw note row. Bend cells also carry their distance from the note row, rank + 1.
    if (pY < this.drawNoteLineIndex()) {
      cell = new Cell(this.drawBendAt(pX, pY), BreathDirection.DRAW, drawNoteLineIndex() - pY);
    }
    else if (pY.equals(this.drawNoteLineIndex())) {
      cell = new Cell(harmo.getDrawNote(pX), BreathDirection.DRAW);
    }
    else if (pY.equals(this.blowNoteLineIndex())) {
      cell = new Cell(harmo.getBlowNote(pX), BreathDirection.BLOW);
    }
    else if (pY > this.blowNoteLineIndex()) {
      cell = new Cell(this.blowBendAt(pX, pY), BreathDirection.BLOW, pY - this.blowNoteLineIndex());
    }
    return cell;
  }

  @Override
  public void modifieNote(Integer pX, Integer pY, MusicNote pNote) {
    // Only the two note rows are editable; a bend row leaves the Diato unchanged.
    if (pY.equals(this.blowNoteLineIndex())) {
      harmo.setBlowNote(pX, pNote);
    }
    else if (pY.equals(this.drawNoteLineIndex())) {
      harmo.setDrawNote(pX, pNote);
    }
  }

  @Override
  public void toggleValveAt(int x) {
    harmo.toggleValvedAt(x);
  }
}
