package com.ib.chart.charting.plot;

// -------------------------------------------------------------------------------------------------
class CrosshairAction implements ChartAction2 {
	/**
	 * Syncs crosshair visibility with the controller. A crosshair that is turned off is moved to
	 * Double.MAX_VALUE without firing a change event, so no stale value is drawn.
	 */
	final PlotController owner;

	// ---------------------------------------------------------------------------------------------
	CrosshairAction(PlotController paramChartPlotView) {
		this.owner = paramChartPlotView;
	} // CrosshairAction()

	// ---------------------------------------------------------------------------------------------
	@Override public void apply(AnnotatedPlot paramAnnotatedPlot) {
		paramAnnotatedPlot.setRangeCrosshairVisible(PlotController.isRangeCrosshairOn(owner));
		if (!PlotController.isRangeCrosshairOn(owner)) {
			paramAnnotatedPlot.setRangeCrosshairValue(Double.MAX_VALUE, false);
		}

		paramAnnotatedPlot.setDomainCrosshairVisible(PlotController.isDomainCrosshairOn(owner));
		if (!PlotController.isDomainCrosshairOn(owner)) {
			paramAnnotatedPlot.setDomainCrosshairValue(Double.MAX_VALUE, false);
		}
	} // apply()
} // CrosshairAction class
