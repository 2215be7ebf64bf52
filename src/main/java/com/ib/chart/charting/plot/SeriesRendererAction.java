package com.ib.chart.charting.plot;

// -------------------------------------------------------------------------------------------------
class SeriesRendererAction implements ChartAction2 {
	/**
	 * Gives a plot the series renderer currently held by the owning controller, read at the time
	 * apply() runs.
	 */
	final PlotController owner;

	// ---------------------------------------------------------------------------------------------
	SeriesRendererAction(PlotController paramChartPlotView) {
		this.owner = paramChartPlotView;
	} // SeriesRendererAction()

	// ---------------------------------------------------------------------------------------------
	@Override public void apply(AnnotatedPlot paramAnnotatedPlot) {
		paramAnnotatedPlot.applySeriesRenderer(PlotController.getSeriesRenderer(owner));
	} // apply()
} // SeriesRendererAction class
