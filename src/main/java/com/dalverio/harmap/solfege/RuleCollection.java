/*
 * Ordered list of rules with name-substring filtering; add returns this so calls can be chained.
 */
package com.dalverio.harmap.solfege;

import java.util.ArrayList;
import java.util.List;

public class RuleCollection {

	private List<Rule> catalogue = new ArrayList<Rule>();

	public RuleCollection add(Rule structure) {
		this.catalogue.add(structure);
		return this;
	}

	/**
	 * The result holds the same Rule objects, so setKey on a filtered rule also changes it here;
	 * each rule needs a non-null name.
	 */
	public RuleCollection get(String pSubstring) {
		RuleCollection subCatalogue = new RuleCollection();
		for (Rule structure : catalogue) {
			if (structure.getName().contains(pSubstring)){
				subCatalogue.add(structure);
			}
		}
		return subCatalogue;
	}

	public Integer size() {
		return this.catalogue.size();
	}

	public Rule get(int i) {
		return catalogue.get(i);
	}
}
