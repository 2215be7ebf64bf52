package com.ib.chart.charting.plot;

import java.awt.Color;
import java.awt.geom.Rectangle2D;

import chart.settings.AdjustableChartColor;
import chart.settings.ChartColorMgr;

/**
 * Display state for one series. The colour comes from the colour manager based on the selected and
 * filled flags.
 */
public class ChartSeriesStyle {
	private final ChartColorMgr colorMgr;
	private boolean selected;
	private boolean filled;
	private int thickness;
	/**
	 * Transient, so the bounds are not kept if the object is serialized.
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

	public void setSelected(boolean paramBoolean) {
		this.selected = paramBoolean;
	}

	public void setFilled(boolean paramBoolean) {
		this.filled = paramBoolean;
	}

	public void setThickness(int paramInt) {
		this.thickness = paramInt;
	}

	public void setBounds(Rectangle2D paramRectangle2D) {
		this.bounds = paramRectangle2D;
	}

	/**
	 * Selected and filled series both get the highlight colour. Only a series that is neither gets
	 * the normal colour.
	 */
	public Color getColor() {
		AdjustableChartColor localAdjustableChartColor;
		if (this.selected)
			localAdjustableChartColor = this.colorMgr.getHighlightColor();
		else if (this.filled) {
			localAdjustableChartColor = this.colorMgr.getHighlightColor();
		}
		else
			localAdjustableChartColor = this.colorMgr.getNormalColor();
		return (localAdjustableChartColor.getColor());
	}

	private ChartSeriesStyle(ChartColorMgr paramChartColorMgr) {
		this.colorMgr = paramChartColorMgr;
	}

	ChartSeriesStyle(ChartColorMgr paramChartColorMgr, AccessMarker paramAccessMarker) {
		this(paramChartColorMgr);
	}

}
