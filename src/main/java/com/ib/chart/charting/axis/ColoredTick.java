/*
 * A NumberTick that also carries a Color, which PriceAxis reads through getColor to fill the box
 * behind each marker tick label.
 */
package com.ib.chart.charting.axis;

import java.awt.Color;

import org.jfree.chart.axis.NumberTick;
import org.jfree.ui.TextAnchor;

public class ColoredTick extends NumberTick {
	private final Color	color;

	public Color getColor() { return color; }
	
	public ColoredTick(double number, String label, TextAnchor textAnchor, TextAnchor rotationAnchor,double angle,Color color) {
		super(new Double(number), label, textAnchor, rotationAnchor, angle);
		this.color = color;
	}
}
