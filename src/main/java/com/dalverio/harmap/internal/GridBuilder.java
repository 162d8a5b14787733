package com.dalverio.harmap.internal;

import com.dalverio.harmap.harmonica.Diato;
import com.dalverio.harmap.ihm.Grid;
import com.dalverio.harmap.ihm.SpecialGrid;
import com.dalverio.harmap.ihm.StandardGrid;
import com.dalverio.harmap.solfege.Rule;
import com.dalverio.harmap.solfege.RuleNull;

/**
 * Cette classe permet de construire une grille harmo selon les deux manières possibles :
 * grille standard ou grille spéciale.
 */
public final class GridBuilder {
	
	// Enum interne qui permet d'instancier la classe concrète correspondante au type de grille demandé.
	private enum ClassGrid {
		STANDARD, SPECIAL;

		public  Grid aNew(Diato pDiato, int pMaxOtherBends, Rule pRule) {
	    	switch(this) {
	    	case SPECIAL:
				return new SpecialGrid(pDiato, pMaxOtherBends, pRule);
	    	case STANDARD:
	    		return new StandardGrid(pDiato, pMaxOtherBends, pRule);
	    	// This is reached only if a constant is added without its own case, and it then builds
	    	// a standard grid.
	    	default:
	    		return new StandardGrid(pDiato, pMaxOtherBends, pRule);
	    	}
		}
	}

    private int maxOtherBends = 1;
    /**
     * The defaults give a standard grid for a Richter diatonic, with one extra bend on
     * unconventional holes and no rule.
     */
    private Diato harmo = DomainObjectBuilder.aNew().diato().withStructure(DomainObjectBuilder.aNew().harmonicaStructure().richter()).build();
    private Rule rule = RuleNull.getInstance();
    private ClassGrid classGrid  = ClassGrid.STANDARD;

    // Private constructor - make use of factory
    private GridBuilder() { 
    	
    }
    public GridBuilder(ClassGrid pClazzGrid, Diato pDiato, int pMaxOtherBends, Rule pRule) {
    	harmo = pDiato; 
    	maxOtherBends = pMaxOtherBends;
    	rule = pRule;
    	classGrid = pClazzGrid;
    }
    
    // Point d'entrée du builder, sur lequel on enchaîne les méthodes with...
	protected static GridBuilder create() {
		return new GridBuilder();
	}
	
	/**
	 * @return  Une Grille construite selon les parametres choisis
	 */
	public Grid build() {
		// Each call builds a new grid, but grids from the same builder share its Diato instance.
		return classGrid.aNew(harmo, maxOtherBends, rule);
	}
    
	/** option : le nombre de bends affichés sur les trous sans bend conventionnel.
	 */
	public GridBuilder withMaxOtherBends(int pMaxOtherBends) {
		// Each with method returns a new builder and leaves this one unchanged, so a configured
		// builder can serve as a base for several variants.
		return new GridBuilder(classGrid, harmo, pMaxOtherBends, rule);
	}
	public GridBuilder withHarmonica(Diato pHarmo) {
		return new GridBuilder(classGrid, pHarmo, maxOtherBends, rule);
	}
    public GridBuilder withRule(Rule pRule) {
    	return new GridBuilder(classGrid, harmo, maxOtherBends, pRule);
	}
    public GridBuilder withStandardGrid() {
    	return new GridBuilder(ClassGrid.STANDARD, harmo, maxOtherBends, rule);
	}
    public GridBuilder withSpecialGrid() {
    	return new GridBuilder(ClassGrid.SPECIAL, harmo, maxOtherBends, rule);
	}




} // class
