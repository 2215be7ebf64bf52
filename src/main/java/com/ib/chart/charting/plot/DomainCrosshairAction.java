/*
 * Moves a plot's domain crosshair to the controller's current crosshair domain value when applied.
 */
package com.ib.chart.charting.plot;

// -------------------------------------------------------------------------------------------------
class DomainCrosshairAction implements ChartAction2 {
	final PlotController owner;

	// ---------------------------------------------------------------------------------------------
	DomainCrosshairAction(PlotController controller) {
		this.owner = controller;
	} // DomainCrosshairAction()

	// ---------------------------------------------------------------------------------------------
	@Override public void apply(AnnotatedPlot plot) {
		// Only when the domain crosshair is on; otherwise the plot's value is left as it is, such
		// as the Double.MAX_VALUE that CrosshairAction sets.
		if (PlotController.isDomainCrosshairOn(owner)) {
			plot.setDomainCrosshairValue(PlotController.getCrosshairDomain(owner));
		}
	} // apply()
} // DomainCrosshairAction class
