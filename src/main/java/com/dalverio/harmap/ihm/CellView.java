/*
 * Swing panel that paints one Cell as a 40 px rounded tile. The background comes from rule
 * membership or the natural/altered state, the note name is centered, and a small dot shows the
 * bend kind. Natural notes get a popup menu for editing. Any real note passes its note to
 * Pouet.pouet on mouse press. The label uses the driver set through setDriver, and null is passed
 * until it is set. updateVisibility hides or shows the tile by ShowMode.
 */
package com.dalverio.harmap.ihm;

import com.dalverio.harmap.solfege.NoteNameDriver;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.Rectangle2D;

import javax.swing.JPanel;
import javax.swing.JPopupMenu;

/**
 * A cell of the grid
 *
 */
class CellView extends JPanel {

	private static final long serialVersionUID = 1L;
	
	public static final int CELL_WIDTH = 40; 
	public static final int CELL_HEIGHT = 40;
	public static final int BORDER = 1 ;
	
	/**
	 * Background colors for bends, natural notes, and note names.
	 */
	private static final Color COULEUR_ALTERATION = new Color( 220,255,220);
	private static final Color COULEUR_NATUREL = new Color( 215,220,220);
	private static final Color COULEUR_NOM = Color.black;
	
	/**
	 * Dot colors: blue for conventional bends, red for other altered notes, green for valved
	 * notes.
	 */
	private static final Color COULEUR_BEND = new Color( 125, 125,255);
	private static final Color COULEUR_OVER = new Color( 255, 125,125);
	private static final Color COULEUR_VALVED = new Color( 125, 255,125);
	
	private static final Color COULEUR_RULE_TRUE = new Color(195,244,0);
	
	private Cell cell;
	private NoteNameDriver driver;
	
	public CellView(GridView pGridView, Cell pCell, int pX, int pY) {
		this.cell = pCell;

		// size
		this.setSize(BORDER + CELL_WIDTH, CELL_HEIGHT);
		this.setPreferredSize(this.getSize());

		// Only natural notes can be edited, so only they get the popup menu.
		if (cell.isNaturalNote()) {
			CellPopupMenu popup = new CellPopupMenu(pX, pY, pGridView);
			MouseListener popupListener = new CellViewPopupListener(popup);
			addMouseListener(popupListener);
		}
		
		if (cell.isMusicNote()) {
			MouseListener cellViewMouseListener = new CellViewMouseListener(cell);
			addMouseListener(cellViewMouseListener);
		}
	}

	class CellViewMouseListener extends MouseAdapter {
		private Cell innerCell;
		
		public CellViewMouseListener(Cell pCell) {
			this.innerCell = pCell;
		}
		
		@Override
		public void mousePressed(MouseEvent e) {
			super.mousePressed(e);
			Pouet.pouet(innerCell.getNote());
		}
	}
	
	class CellViewPopupListener extends MouseAdapter {
		private JPopupMenu popup;
		public CellViewPopupListener(JPopupMenu pPopup) {
		   this.popup = pPopup;
		}

		@Override
		public void mousePressed(MouseEvent e) {
			maybeShowPopup(e);
		}

		@Override
		public void mouseReleased(MouseEvent e) {
			maybeShowPopup(e);
		}

		/**
		 * isPopupTrigger is checked on both press and release, because platforms report the
		 * trigger on either event.
		 */
		private void maybeShowPopup(MouseEvent e) {
			if (e.isPopupTrigger()) {
				popup.show(e.getComponent(), e.getX(), e.getY());
			}
		}
	}

	@Override
	public void paintComponent(Graphics g) {
		Graphics2D g2	= (Graphics2D) g;

		// activation de l'anti-aliasing
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		// Empty cells paint nothing, so the panel shows through.
		if (cell.isMusicNote()) {
			drawMusicNote(g2);
		}
	}

	private void drawMusicNote(Graphics2D g2) {
		
		// Rule membership overrides the natural/altered background color.
		if (cell.isInRule()) {
			g2.setColor(COULEUR_RULE_TRUE);
		} else {
			g2.setColor(cell.isNaturalNote()? COULEUR_NATUREL : COULEUR_ALTERATION);
		}
		g2.fillRoundRect(BORDER, BORDER, CELL_WIDTH-BORDER, CELL_HEIGHT-BORDER, 10, 10);
		g2.setColor(COULEUR_NOM);
		
		if (cell.isRuleRoot()) {
			Font f = g2.getFont().deriveFont(Font.BOLD);
			g2.setFont(f);
		}
		
		
		String name = cell.getName(driver);
		FontMetrics metrics = g2.getFontMetrics();
		Rectangle2D rect = metrics.getStringBounds(name, g2);
		// Centers the name horizontally: a name 20 px wide gives left = (40 - 20) / 2 = 10, drawn
		// on baseline y = 27.
		double left = (CELL_WIDTH - rect.getWidth()) / 2.0;
		g2.drawString(name, (int)left, 27);
		
		if ( cell.isAlteredNote() ) {
			g2.setColor(couleurBend());
			// Dot 7 px across at x = 30, y = 7, near the top-right corner.
			g2.fillOval(CELL_WIDTH - 10, 7, 7, 7);
		}
	}
	
	/**
	 * Conventional bends are blue and valved notes green. Any other altered note, such as an
	 * overnote, is red.
	 */
	private Color couleurBend() {
		if (this.cell.isNaturalBend() ) {
			return COULEUR_BEND;
		} 
		return cell.isValvedNote()? COULEUR_VALVED : COULEUR_OVER;
	}

	public void setDriver(NoteNameDriver driver) {
		this.driver = driver;
	}

	/**
	 * ONLY_BENDS shows natural notes and conventional bends. OTHER_BENDS hides redundant bends.
	 * REDUNDANT_BEND shows every tile. Any other mode leaves visibility as it was.
	 */
	public void updateVisibility(ShowMode viewMode) {
		if (viewMode.equals(ShowMode.ONLY_BENDS)) {
			this.setVisible(this.cell.isNaturalBend() || this.cell.isNaturalNote());
		} else if (viewMode.equals(ShowMode.OTHER_BENDS)) {
			this.setVisible(this.cell.isNotRedundant());
		} else if (viewMode.equals(ShowMode.REDUNDANT_BEND)) {
			this.setVisible(true);
		}
	}
}
