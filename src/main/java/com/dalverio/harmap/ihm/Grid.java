/*
 * Contract between the grid view and a harmonica layout. It covers size queries, cell lookup by
 * column and line, and edits to notes, valves, rule and the other-bends limit.
 */
package com.dalverio.harmap.ihm;

import com.dalverio.harmap.solfege.MusicNote;
import com.dalverio.harmap.solfege.Rule;

public interface Grid {

	int numberOfHoles();

	int maxLine();

	// index of the line showing the hole numbers
	int holeNumberLine();

	void setMaxOtherBends(int pMaxOtherBends);

	int getMaxOtherBends();
	
	/**
	 * pX is the hole column and pY the line within the grid.
	 */
	Cell getCell(Integer pX, Integer pY);

	/**
	 * In AbstractGrid, pY must equal the blow or draw line index. Any other line leaves the
	 * harmonica unchanged.
	 */
	void modifieNote(Integer pX, Integer pY, MusicNote pNote);

	void toggleValveAt(int x);

	void setRule(Rule pRule);

	void setValved(boolean pValved);

	/**
	 * AbstractGrid returns the larger of the harmonica's normal bend count on that side and the
	 * other-bends limit.
	 */
	int getMaxBlowbends();

	int getMaxDrawbends();


}
