package com.dalverio.harmap.internal;

import com.dalverio.harmap.harmonica.Diato;
import com.dalverio.harmap.harmonica.HarmonicaStructure;
import com.dalverio.harmap.solfege.MusicNote;

/**
 * Cette classe permet de construire un diatonique en do (C4),
 * par défaut de structure richter.
 * 
 * Elle utilise le pattern builder.
 */
public class DiatoBuilder {
	/**
	 * Each new builder builds its own richter structure as the default.
	 */
	private HarmonicaStructure structure = StructureBuilder.create().richter();

	private DiatoBuilder() {
	}
	private DiatoBuilder(HarmonicaStructure pStructure) {
		structure = pStructure;
	}

	// Point d'entrée du builder, sur lequel on enchaîne les méthodes with...
	protected static DiatoBuilder create() {
		return new DiatoBuilder();
	}

	/**
	 * Returns a new builder and leaves this one unchanged, so the result must be kept or chained.
	 */
	public DiatoBuilder withStructure(HarmonicaStructure pStructure) {
		return new DiatoBuilder(pStructure);
	}

	/**
	 * @return  Un diatonique en C4
	 */
	public Diato build() {
		// The key is always C4, pitch 40; only the structure varies.
		return new Diato(structure, MusicNote.c4());
	}
}
