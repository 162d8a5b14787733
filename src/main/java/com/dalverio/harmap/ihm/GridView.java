/*
 * Shows the harmonica's note grid as a Swing panel of cell views, with one column per hole.
 * Settings that change the content (diato, diagram mode, bend limit, rule, valves) ask the diagram
 * mode for a new Grid and rebuild every cell. The driver and the view mode only refresh the
 * existing cells. rebuild reads the diato for valve flags, so setDiato must run before it.
 */
package com.dalverio.harmap.ihm;

import com.dalverio.harmap.harmonica.Diato;
import com.dalverio.harmap.solfege.MusicNote;
import com.dalverio.harmap.solfege.NoteNameDriver;
import com.dalverio.harmap.solfege.Rule;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class GridView extends JPanel {
	private static final long serialVersionUID = 1L;
	private Grid grid;                            //modèle
	private List<CellView> listCell;              //vues
	private NoteNameDriver driver;                //pilote
	private ShowMode viewMode;                    //mode d'affichage des notes
	private DiagramMode diagramMode = DiagramMode.STANDARD;
	/**
	 * Stays true once set, so every later refresh, including the one at the end of rebuild, gives
	 * the driver to each new cell.
	 */
	private Boolean driverModified = false;
	private Diato diato;
	private int maxOtherBends;					  //le nombre max d'altérations possible
	private Rule rule;
	
	public GridView() {
		setLayout(new GridBagLayout());
		listCell = new ArrayList<CellView>();
		viewMode = ShowMode.OTHER_BENDS;
	}
	
	public void setDriver(NoteNameDriver pDriver) {
		//lors de la première invocation, lorsque le driver n'est pas défini, et à chaque gestion
		// d'un changement de pilote
		if (driver == null || pDriver != null && !driver.getClass().equals(pDriver.getClass())) {
			driver = pDriver;
			driverModified = true;
			refresh();
		}
	}
	
	public NoteNameDriver getDriver() {
		return driver;
	}
	
	public void setDiato(Diato pDiato) {
		diato = pDiato;
		updateGrid();
	}
	
	private void refresh() {
		for (CellView cellView : listCell) {
			if (driverModified) {
				cellView.setDriver(driver);
				cellView.repaint();
			}
			cellView.updateVisibility(viewMode);
		}
	}

	private void rebuild() {
		//	construction de la grille de cellules
		removeAll();
		listCell = new ArrayList<CellView>();
		GridBagConstraints c = new GridBagConstraints();
		c.fill=GridBagConstraints.HORIZONTAL;
		// Example: with holeNumberLine 3, model rows 0 to 2 stay on rows 0 to 2. Model row 3 puts
		// the hole label on row 3 and its own cell on row 4, and model row 5 goes to row 6.
		final int holeNumberLine = grid.holeNumberLine(); //Où se trouve la cellule qui contient le numéro de trou
		
		//la ligne des numéros de trous décale d'une ligne vers le bas les cellules situées à partir d'elle
		
		CellView cellView;
		for (int x=0; x<grid.numberOfHoles(); x++) {
			c.gridx=x;
			for (int y=0; y<grid.maxLine(); y++) {
				cellView = new CellView(this, grid.getCell(x, y), x, y);
				cellView.setName(x + "/" + y);
				listCell.add(cellView);
				if (y < holeNumberLine) {
					c.gridy=y+0;
					add(cellView, c);
				} else if (y == holeNumberLine) {
					c.gridy=y+0;
					// Holes are numbered from 1 while x starts at 0, and the label shows whether
					// the diato has a valve on this hole.
					add(new CellHoleNumber(String.valueOf(x+1), diato.isValvedAt(x)), c);
					c.gridy=y+1;
					add(cellView, c);
				} else if (y > holeNumberLine) {
					c.gridy=y+1;
					add(cellView, c);
				}
			}
		}
		updateUI();
		// Runs last so the freshly created cells get the driver and the current view mode.
		refresh();
	}
	
	public void setViewMode(ShowMode pViewMode) {
		viewMode = pViewMode;
		refresh();
	}
	
	public void modifieNote(Integer pX, Integer pY, MusicNote pNote) {
		grid.modifieNote(pX, pY, pNote);
		// The cell views were built from cells read before the change, so the whole grid is read
		// again rather than refreshed.
		rebuild();
	}
	
	public MusicNote getNote(Integer pX, Integer pY) {
		return grid.getCell(pX, pY).getNote();
	}
	
	public Grid getGrid() {
		return grid;
	}

	public void toggleValveAt(int x) {
		grid.toggleValveAt(x);
		rebuild();
	}

	public void setDiagramMode(DiagramMode pDiagramMode) {
		diagramMode = pDiagramMode;
		updateGrid();
	}
	
	public void setMaxOtherBend(Integer pMaxOtherBend) {
		maxOtherBends = pMaxOtherBend;
		updateGrid();
	}
	
	public void setRule(Rule pRule) {
		rule = pRule;
		updateGrid();		
	}
	
	private void updateGrid() {
		grid = diagramMode.grid(diato, maxOtherBends, rule);
		rebuild();
	}

	public void setValved(boolean valved) {
		grid.setValved(valved);
		updateGrid();
	}
}
