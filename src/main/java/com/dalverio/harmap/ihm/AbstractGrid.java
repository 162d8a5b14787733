package com.dalverio.harmap.ihm;

import com.dalverio.harmap.harmonica.Diato;
import com.dalverio.harmap.solfege.MusicNote;
import com.dalverio.harmap.solfege.Rule;
import com.dalverio.harmap.solfege.RuleNull;

public abstract class AbstractGrid implements Grid {
	
	private Diato harmo;
	/**
	 * Also settable later through setMaxOtherBends.
	 */
	private int maxOtherBends; // maximum number of bends on another note than the one that produces the major scale
	private Rule rule = RuleNull.getInstance();
	
	AbstractGrid(Diato pDiato, int pMaxOtherBends, Rule pRule) {
		this.harmo = pDiato;
		this.maxOtherBends = pMaxOtherBends;
		this.rule = pRule;
	}
	
	public Diato getHarmo() {
		return harmo;
	}
	
	public Rule getRule() {
		return rule;
	}
	
	public int numberOfHoles() {
		return harmo.size();
	}
	
	/**
	 * Get the maximum number of bends allowed top of the diatonic scale on blow notes
	 * @return the maximum number of authorized bends.
	 */
	public final int getMaxBlowbends() {
		// Takes the larger of the harmonica's own bend count and the other-bends limit, so the
		// grid has lines for both. For example, 3 and 1 give 3.
		return Math.max(harmo.getMaxNormalBlowBends(), maxOtherBends);
	}
	
	/**
	 * Get the maximum number of bends allowed top of the diatonic scale on draw notes
	 * @return the maximum number of authorized bends.
	 */
	public final int getMaxDrawbends() {
		return Math.max(harmo.getMaxNormalDrawBends(), maxOtherBends);
	}
	
	// index used to draw draw note on grid
	protected abstract int drawNoteLineIndex();
	
	// index used to draw blow note on grid
	protected abstract int blowNoteLineIndex();
	
	/**
	 * Set maximum number of bends, over an other note than the diatonic config.
	 * @param pMaxOtherBends
	 */
	public void setMaxOtherBends(int pMaxOtherBends) {
		maxOtherBends = pMaxOtherBends;
	}
	
	public int getMaxOtherBends() {
		return maxOtherBends;
	}
	
	/**
	 * pY picks the blow or draw line. Any other line, such as hole numbers or bends, leaves the
	 * harmonica unchanged.
	 */
	public void modifieNote(Integer pX, Integer pY, MusicNote pNote) {
		if ( pY.equals(blowNoteLineIndex())) {
			harmo.setBlowNote(pX, pNote);
		} else if ( pY.equals(drawNoteLineIndex()) 
			) {
			harmo.setDrawNote(pX, pNote);
		}
	}
	
	public void toggleValveAt(int x) {
		harmo.toggleValvedAt(x);
	}
	
	public void setRule(Rule pRule) {
		this.rule = pRule;
	}
}
