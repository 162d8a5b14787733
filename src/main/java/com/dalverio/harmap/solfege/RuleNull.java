/*
 * Rule named "None" that contains no note and ignores any key; getInstance returns one shared
 * object, while the public constructor still allows new ones.
 */
package com.dalverio.harmap.solfege;

public class RuleNull implements Rule {

	private static RuleNull INSTANCE = new RuleNull();

	public RuleNull() {}

	@Override
	public boolean contain(MusicNote pNote) {
		return false;
	}

	@Override
	public boolean containRoot(MusicNote pNote) {
		return false;
	}

	public static RuleNull getInstance() {
		return INSTANCE;
	}

	@Override
	public String getName() {
		return "None";
	}

	@Override
	public void setKey(MusicNote ruleKey) {}
}
