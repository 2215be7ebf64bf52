/*
 * Applies a plot refresh by passing the stored controller and the target plot to
 * PlotController.refreshPlot, so the refresh logic stays in the controller while the action itself
 * can be applied per plot.
 */
package com.ib.chart.charting.plot;

// -------------------------------------------------------------------------------------------------
class ChartRefreshAction implements ChartAction2 {
	final PlotController owner;

	// ---------------------------------------------------------------------------------------------
	ChartRefreshAction(PlotController controller) {
		this.owner = controller;
	} // ChartRefreshAction()

	// ---------------------------------------------------------------------------------------------
	@Override public void apply(AnnotatedPlot plot) {
		PlotController.refreshPlot(owner, plot);
	} // apply()
} // ChartRefreshAction class
