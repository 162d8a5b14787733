/*
 * Black header strip that shows a hole number, as wide as a CellView plus its border (1 + 40 = 41
 * px) and 15 px tall. A valved hole gets a darker green rounded box with black text. Otherwise the
 * text is light gray, and the box is filled with whatever color the Graphics already carries.
 */
package com.dalverio.harmap.ihm;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A cell of the grid showing a hole number
 *
 */
public class CellHoleNumber extends JPanel {

	private static final long serialVersionUID = 1L;
	
	private static final int CELL_HEIGHT = 15;
	private String value;
	private boolean valved;
	
	public CellHoleNumber(String pValue, boolean pValved) {
		super(new BorderLayout());
		this.value = pValue;
		this.valved = pValved;

		// Définition de sa taille
		this.setSize(CellView.BORDER + CellView.CELL_WIDTH, CELL_HEIGHT);
		// The preferred size copies the explicit size so layout managers keep the 41 by 15 strip.
		this.setPreferredSize(this.getSize());
		this.setBackground(Color.black);
		
		JLabel label = new JLabel(value, JLabel.CENTER);
		label.setFont(new Font("Serif", Font.PLAIN, 10));
		label.setVerticalTextPosition(JLabel.CENTER);
		label.setHorizontalTextPosition(JLabel.CENTER);
		// Black text is chosen to stand out on the green box drawn for valved holes.
		if (valved) {
			label.setForeground(Color.black);
		} else {
			label.setForeground(Color.gray.brighter());
		}
		this.add(label);
	}

	@Override
	public void paintComponent(Graphics g) {
		Graphics2D g2	= (Graphics2D) g;
		if (valved) { 
			g2.setColor(new Color(125,255,125).darker());
		}
		// activation de l'anti-aliasing
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		// The box is inset one pixel, 39 by 14, with 10 px corner arcs.
		g2.fillRoundRect(1, 1, CellView.CELL_WIDTH-1, CELL_HEIGHT-1, 10, 10);
	}
}
