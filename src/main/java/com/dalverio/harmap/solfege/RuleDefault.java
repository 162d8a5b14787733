/*
 * Rule built from a key note and a list of semitone offsets appended with add, which returns this
 * for chaining.
 */
package com.dalverio.harmap.solfege;

import java.util.ArrayList;
import java.util.List;

public class RuleDefault implements Rule {

	private List<Integer> indices = new ArrayList<Integer>();
	private	String			name;
	private MusicNote key;
	
	public RuleDefault() {}

	@Override
	public boolean contain(MusicNote pNote) {
		if (pNote.getPitch() == null) return false;
		// Nothing is contained until setKey has been called.
		if (key == null) return false;

		// The key counts only if 0 is an offset, e.g. offsets 0, 4 and 7 accept p, p + 4 and p + 7
		// modulo CHROMATIQUE_SCALE_SIZE.
		for (Integer i : indices) {
			if (key.getNext(i).equalsIgnoreOctave(pNote)) {
				return true;
			}			
		} 
		return false;
	}

	@Override
	public boolean containRoot(MusicNote pNote) {
		return ((key == null)? false : key.equalsIgnoreOctave(pNote));
	}

	@Override
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public void setKey(MusicNote ruleKey) {
		this.key = ruleKey;
	}

	public RuleDefault add(Integer pI) {
		indices.add(pI);
		return this;
	}

}
