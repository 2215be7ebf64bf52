/*
 * Supplies the background, foreground and border width of a cell, and applies itself to a given
 * AWT component.
 */
package jcolumn;

import java.awt.Color;
import java.awt.Component;

public interface CellColorProvider
{
	public Color getBackground();
	public Color getForeground();
	public int getBorderWidth();
	public void applyTo(Component c);
}
