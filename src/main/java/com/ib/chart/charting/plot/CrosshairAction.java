/*
 * Syncs a plot's range and domain crosshairs with the controller's on/off flags.
 */
package com.ib.chart.charting.plot;

// -------------------------------------------------------------------------------------------------
class CrosshairAction implements ChartAction2 {
	final PlotController owner;

	// ---------------------------------------------------------------------------------------------
	CrosshairAction(PlotController controller) {
		this.owner = controller;
	} // CrosshairAction()

	// ---------------------------------------------------------------------------------------------
	@Override public void apply(AnnotatedPlot plot) {
		plot.setRangeCrosshairVisible(PlotController.isRangeCrosshairOn(owner));
		if (!PlotController.isRangeCrosshairOn(owner)) {
			// When the crosshair is off, its value is moved to Double.MAX_VALUE with the flag
			// false, so the old position is not kept for when the crosshair is shown again.
			plot.setRangeCrosshairValue(Double.MAX_VALUE, false);
		}

		plot.setDomainCrosshairVisible(PlotController.isDomainCrosshairOn(owner));
		if (!PlotController.isDomainCrosshairOn(owner)) {
			plot.setDomainCrosshairValue(Double.MAX_VALUE, false);
		}
	} // apply()
} // CrosshairAction class
