/*
 * Label that fills its whole area before painting its text: with the owner container's background,
 * or with SymbolInputPanel.BG_COLOR when the theme is named "light".
 */
package com.ib.chart.gui;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JLabel;

import veldaren.plaf.Flags;

import jutils.StringUtils;

class ThemedLabel extends JLabel {
	final SymbolInputPanel owner;
	
	ThemedLabel(SymbolInputPanel owner) {
		this.owner = owner;
	}
	
	@Override
	protected void paintComponent(Graphics g) {
		final Color c = g.getColor();
		final Color b = owner.getContainer().getBackground();
		g.setColor(b);
		
		if ( StringUtils.areEqual( Flags.getThemeName(), "light") )
			g.setColor( SymbolInputPanel.BG_COLOR);
		g.fillRect( 0, 0, getWidth(), getHeight());
		// Restoring the saved color hands the Graphics back as it was received before the label
		// text is painted.
		g.setColor( c);
		super.paintComponent(g);
	}
}
