/*
 * A JFreeChart NumberAxis whose label can be switched off through the chart window config. When
 * isLabelEnabled returns false, drawLabel draws nothing and leaves the axis state unchanged.
 */
package com.ib.chart.charting.axis;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import chart.settings.ChartWindowConfig;

import org.jfree.chart.axis.AxisState;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.ui.RectangleEdge;

public class ConfigurableNumberAxis extends NumberAxis {
	private final ChartWindowConfig	config;

	public ConfigurableNumberAxis(ChartWindowConfig config, String label) {
		super(label);
		this.config = config;
	}

	/*
	 * @see org.jfree.chart.axis.Axis#drawLabel(java.lang.String, java.awt.Graphics2D, java.awt.geom.Rectangle2D, java.awt.geom.Rectangle2D, org.jfree.ui.RectangleEdge,
	 * org.jfree.chart.axis.AxisState)
	 */
	@Override
	protected AxisState drawLabel(String label, Graphics2D g2, Rectangle2D plotArea, Rectangle2D dataArea, RectangleEdge edge, AxisState state) {
		if (!isLabelEnabled()) {
			return state;
		}

		return super.drawLabel(label, g2, plotArea, dataArea, edge, state);
	}

	/*
	 * @see org.jfree.chart.axis.Axis#getLabelEnclosure(java.awt.Graphics2D, org.jfree.ui.RectangleEdge)
	 */
	@Override
	protected Rectangle2D getLabelEnclosure(Graphics2D g2, RectangleEdge edge) {
		// Returning an empty rectangle, and not only skipping the draw, stops layout from
		// reserving space for a hidden label, which would leave a blank gap.
		if (!isLabelEnabled()) {
			return new Rectangle2D.Double();
		}

		return super.getLabelEnclosure(g2, edge);
	}

	/**
	 * @return Returns true if axis label is visible
	 */
	protected boolean isLabelEnabled() {
		// Subclasses may narrow this further; ChartValueAxis also hides the label when the chart
		// asks for axis labels to be hidden.
		return config.isAxisLabelVisible();
	}

}
