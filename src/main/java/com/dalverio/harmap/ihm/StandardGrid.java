package com.dalverio.harmap.ihm;

import com.dalverio.harmap.harmonica.Bend;
import com.dalverio.harmap.harmonica.BendNull;
import com.dalverio.harmap.harmonica.Diato;
import com.dalverio.harmap.harmonica.physic.BreathDirection;
import com.dalverio.harmap.solfege.Rule;

/**
 * Implémente la configuration la plus simple : 
 * 
 * Les lignes au-dessus de la ligne des notes soufflées sont réservées aux bends soufflés,
 * le premier bend étant sur la ligne juste au-dessus de la ligne des notes soufflées.
 * 
 * La ligne des notes aspirées suit la ligne des notes soufflées.
 * 
 * Les lignes en dessous de la ligne des notes aspirées sont réservées aux bends aspirés,
 * le premier bend étant sur la ligne juste en dessous de la ligne des notes aspirées.
 */

public class StandardGrid extends AbstractGrid {
    
	
	public StandardGrid(Diato pDiato, int pMaxOtherBends, Rule pRule) {
		super(pDiato, pMaxOtherBends, pRule);
	}

	/** 
     * Gère les lignes y des bends soufflés
     * 
     * @return Le bend de la ligne y = pY, ou un bend null
     */
	private Bend blowBendAt(int pX, int pY) {
		// The row just above the blow note row gives increment 0, the first bend. With
		// maxBlowbends 3, row 2 gives 0 and row 0 gives 2.
		int incrementRecherche = blowNoteLineIndex() - pY - 1;
		// Si la colonne n'accepte pas de bend blow et qu'on a dépassé le nombre
		// part défaut des bends jouables, alors on renvoie un bend null
		if (getHarmo().isNotConventionalBlowBendAt(pX)
				&& incrementRecherche >= getMaxOtherBends())
			return BendNull.getInstance();
		return getHarmo().getBlowBend(pX, incrementRecherche);
	}

	/** 
     * Gère les lignes y des bends aspirés
     *
	 * @return Le bend de la ligne y = pY, ou un bend null
	 */
	private Bend drawBendAt(int pX, int pY) {
	     // This mirrors the blow side. With the draw row at 4, row 5 gives increment 0 and row 7
	     // gives 2.
	     int incrementRecherche = pY - drawNoteLineIndex() - 1;
	     if (getHarmo().isNotConventionalDrawBendAt(pX)
	        && incrementRecherche >= getMaxOtherBends())
	          return BendNull.getInstance();
	     return getHarmo().getDrawBend(pX, incrementRecherche);
	}

	@Override
	protected int blowNoteLineIndex() {
		// Blow bend rows occupy 0 to maxBlowbends - 1, so the blow note row sits right after them.
		return getMaxBlowbends();
	}

	@Override
	protected int drawNoteLineIndex() {
		// The draw row must directly follow the blow row, because getCell relies on this to cover
		// every row index.
		return blowNoteLineIndex() + 1;
	}

	
    /** 
     * Gère les lignes y entre 0 et maxLine() - 1.
     * Une Cell contient une note ou un bend, soufflé ou aspiré.
     * 
     * @return La cellule spécifiée par les index de colonne et de ligne
     */
    @Override
    public Cell getCell(Integer pX, Integer pY) {
        
        Cell cell = null;
        // The draw row is the blow row + 1, so these four branches cover every integer and cell is
        // never left null. A null pY throws on unboxing.
        if (pY.intValue() < blowNoteLineIndex())   {
            // The bend rank counts from the note row, so the row just above it gives 1.
            cell = new Cell(blowBendAt(pX.intValue(), pY.intValue()), BreathDirection.BLOW, blowNoteLineIndex() - pY.intValue(), getRule());
        } else if ( pY.equals(blowNoteLineIndex()) )  {
            cell = new Cell(getHarmo().getBlowNote(pX.intValue()), BreathDirection.BLOW, getRule());
        } else if ( pY.equals(drawNoteLineIndex()) )  {
            cell = new Cell(getHarmo().getDrawNote(pX.intValue()), BreathDirection.DRAW, getRule());
        } else if (pY.intValue() > drawNoteLineIndex())  {
            cell = new Cell(drawBendAt(pX.intValue(), pY.intValue()), BreathDirection.DRAW, pY.intValue() - drawNoteLineIndex(), getRule());
        }
        return cell;
    }

    /**
     * @return L'index de la ligne où il faut afficher les numéros de trous
     */
    @Override
    public int holeNumberLine() {
        // La ligne des noms de trous s'affiche juste après 
    	// la ligne des notes soufflées.
        return blowNoteLineIndex() + 1;
    }

    @Override
    public void setValved(boolean valved) {
    	getHarmo().setValved(valved);
    }
	@Override
	public int maxLine() {
		// The last index is the draw row + maxDrawbends. With 3 blow and 3 draw bends, rows run
		// from 0 to 7, giving 8.
		return drawNoteLineIndex() + getMaxDrawbends() + 1;
	}


}
