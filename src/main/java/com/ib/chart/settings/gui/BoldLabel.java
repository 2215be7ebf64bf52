/*
 * A label that shows its text in the bold form of its default font, at the same size.
 */
package com.ib.chart.settings.gui;

import java.awt.Font;

import javax.swing.JLabel;

class BoldLabel extends JLabel
{
	private BoldLabel(String lbl)
	{
		super(lbl);
		setFont(new Font(getFont().getFontName(), Font.BOLD, getFont().getSize()));
	}
}
