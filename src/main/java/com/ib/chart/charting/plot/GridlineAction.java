/*
 * Applies range and domain gridline visibility and a single grid color to a plot; the values are
 * captured at construction, so each apply reuses the same settings.
 */
package com.ib.chart.charting.plot;

import java.awt.Color;

// -------------------------------------------------------------------------------------------------
class GridlineAction implements ChartAction2 {
	final boolean showRangeGridlines;
	final boolean showDomainGridlines;
	final Color gridColor;
	final PlotController owner;

	// ---------------------------------------------------------------------------------------------
	GridlineAction(PlotController controller, boolean showRangeGridlines, boolean showDomainGridlines, Color gridColor) {
		this.owner = controller;
		this.showRangeGridlines = showRangeGridlines;
		this.showDomainGridlines = showDomainGridlines;
		this.gridColor = gridColor;
	} // GridlineAction()

	// ---------------------------------------------------------------------------------------------
	@Override public void apply(AnnotatedPlot plot) {
		plot.setRangeGridlinesVisible(this.showRangeGridlines);
		plot.setDomainGridlinesVisible(this.showDomainGridlines);
		// The same color is set for both axes whether or not each set of gridlines is visible, so
		// the color is already in place when they are turned on.
		plot.setDomainGridlinePaint(this.gridColor);
		plot.setRangeGridlinePaint(this.gridColor);
	} // apply()
} // GridlineAction class
