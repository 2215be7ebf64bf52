package com.ib.chart.charting.plot;

// -------------------------------------------------------------------------------------------------
class ChartRefreshAction implements ChartAction2 {
	/**
	 * Hands the plot back to the owning controller to be refreshed.
	 */
	final PlotController owner;

	// ---------------------------------------------------------------------------------------------
	ChartRefreshAction(PlotController paramChartPlotView) {
		this.owner = paramChartPlotView;
	} // ChartRefreshAction()

	// ---------------------------------------------------------------------------------------------
	@Override public void apply(AnnotatedPlot paramAnnotatedPlot) {
		PlotController.refreshPlot(owner, paramAnnotatedPlot);
	} // apply()
} // ChartRefreshAction class
