/*
 * Applies the controller's current series renderer to a plot; the renderer is read from
 * PlotController when apply runs, not at construction, so it reflects the latest choice.
 */
package com.ib.chart.charting.plot;

// -------------------------------------------------------------------------------------------------
class SeriesRendererAction implements ChartAction2 {
	final PlotController owner;

	// ---------------------------------------------------------------------------------------------
	SeriesRendererAction(PlotController controller) {
		this.owner = controller;
	} // SeriesRendererAction()

	// ---------------------------------------------------------------------------------------------
	@Override public void apply(AnnotatedPlot plot) {
		plot.applySeriesRenderer(PlotController.getSeriesRenderer(owner));
	} // apply()
} // SeriesRendererAction class
