package com.dalverio.harmap.internal;

import com.dalverio.harmap.harmonica.HarmonicaStructure;

/**
 * Cette classe permet de construire une structure harmonica.
 * Elle définit les intervalles en demi-tons des notes soufflées et aspirées,
 * ainsi que les trous munis d'une valve.
 * Par défaut, la structure construite est celle d'un richter.
 * 
 * Elle utilise le pattern builder.
 */
public class StructureBuilder {
	private String name = "name";
	/**
	 * Semitone offsets, one entry per hole. The tuning loader only accepts structures whose blow,
	 * draw and valve arrays have the same length.
	 */
	private int[] deltaBlow = new int[] {
			0 ,   4 ,   7 ,  12 ,  16 ,  19 ,  24 ,  28 ,  31 ,  36
	};
	private int[] deltaDraw = new int[] {
			2 ,   7 ,  11 ,  14 ,  17 ,  21 ,  23 ,  26 ,  29 ,  33
	};
	private boolean[] valved = {false, false, false, false, false, false, false, false, false, false};

    public StructureBuilder() { 
    	
    }
    // Prise en compte des paramètres donnés.
    private StructureBuilder(String pName, int[] pDeltaBlow, int[] pDeltaDraw, boolean[] pValved ) { 
    	name = pName;
    	// Arrays are passed on by reference, not copied, so changing one later affects every
    	// builder sharing it.
    	deltaBlow = pDeltaBlow; 
    	deltaDraw = pDeltaDraw;
    	valved = pValved;
    }
    
    // Point d'entrée du builder, sur lequel on enchaîne les méthodes with...
	protected static StructureBuilder create() {
		return new StructureBuilder();
	}
	
	public StructureBuilder withName(String pName) {
		return new StructureBuilder(pName, deltaBlow, deltaDraw, valved);
	}
	public StructureBuilder withBlowPattern(int[] pPattern) {
		return new StructureBuilder(name, pPattern, deltaDraw, valved);
	}
	public StructureBuilder withDrawPattern(int[] pPattern) {
		return new StructureBuilder(name, deltaBlow, pPattern, valved);
	}
	public StructureBuilder withValvedPattern(boolean[] pValved) {
		return new StructureBuilder(name, deltaBlow, deltaDraw, pValved);
	}
	
	/**
	 * @return  Une Structure
	 */
	public HarmonicaStructure build() {
		return new HarmonicaStructure(name, deltaBlow, deltaDraw, valved);
	}
	/**
	 * Ignores this builder's fields and always builds the default richter, whatever with... calls
	 * came before.
	 */
	public HarmonicaStructure richter() {
		return create().build();
	}

}
