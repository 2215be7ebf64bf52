/*
 * Holds a series' display state (selected, filled, thickness, last bounds) and picks its color
 * from a color manager. getColor reads the manager on every call, so color changes made there show
 * up without touching this object.
 */
package com.ib.chart.charting.plot;

import java.awt.Color;
import java.awt.geom.Rectangle2D;

import chart.settings.AdjustableChartColor;
import chart.settings.ChartColorMgr;

public class ChartSeriesStyle {
	private final ChartColorMgr colorMgr;
	private boolean selected;
	private boolean filled;
	private int thickness;
	/**
	 * Transient, so the last drawn bounds are not kept when the object is serialized.
	 */
	private transient Rectangle2D bounds;

	public boolean isSelected() {
		return (this.selected);
	}

	public boolean isFilled() {
		return (this.filled);
	}

	public long getThickness() {
		return (this.thickness);
	}

	public Rectangle2D getBounds() {
		return (this.bounds);
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setFilled(boolean filled) {
		this.filled = filled;
	}

	public void setThickness(int thickness) {
		this.thickness = thickness;
	}

	public void setBounds(Rectangle2D bounds) {
		this.bounds = bounds;
	}

	public Color getColor() {
		AdjustableChartColor color;
		// A selected or a filled series both get the highlight color; only a plain series uses the
		// normal color.
		if (this.selected)
			color = this.colorMgr.getHighlightColor();
		else if (this.filled) {
			color = this.colorMgr.getHighlightColor();
		}
		else
			color = this.colorMgr.getNormalColor();
		return (color.getColor());
	}

	private ChartSeriesStyle(ChartColorMgr colorMgr) {
		this.colorMgr = colorMgr;
	}

	ChartSeriesStyle(ChartColorMgr colorMgr, AccessMarker marker) {
		this(colorMgr);
	}

}
