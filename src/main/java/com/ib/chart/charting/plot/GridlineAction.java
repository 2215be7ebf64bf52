package com.ib.chart.charting.plot;

import java.awt.Color;

// -------------------------------------------------------------------------------------------------
class GridlineAction implements ChartAction2 {
	/**
	 * Stores the gridline settings. apply() copies them onto a plot, using one colour for both the
	 * range and domain gridlines.
	 */
	final boolean showRangeGridlines;
	final boolean showDomainGridlines;
	final Color gridColor;
	final PlotController owner;

	// ---------------------------------------------------------------------------------------------
	GridlineAction(PlotController paramChartPlotView, boolean paramBoolean1, boolean paramBoolean2, Color paramColor) {
		this.owner = paramChartPlotView;
		this.showRangeGridlines = paramBoolean1;
		this.showDomainGridlines = paramBoolean2;
		this.gridColor = paramColor;
	} // GridlineAction()

	// ---------------------------------------------------------------------------------------------
	@Override public void apply(AnnotatedPlot paramAnnotatedPlot) {
		paramAnnotatedPlot.setRangeGridlinesVisible(this.showRangeGridlines);
		paramAnnotatedPlot.setDomainGridlinesVisible(this.showDomainGridlines);
		paramAnnotatedPlot.setDomainGridlinePaint(this.gridColor);
		paramAnnotatedPlot.setRangeGridlinePaint(this.gridColor);
	} // apply()
} // GridlineAction class
