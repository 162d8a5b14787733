/*
 * Contract for a set of pitch classes anchored at a key note.
 */
package com.dalverio.harmap.solfege;

public interface Rule {
	public boolean contain(MusicNote pNote);
	public boolean containRoot(MusicNote pNote);
	public String getName();
	public void setKey(MusicNote ruleKey);
}
