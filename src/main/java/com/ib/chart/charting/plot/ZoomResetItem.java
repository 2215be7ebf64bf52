/*
 * An icon overlay that, when clicked, asks the controller's chart panel to reset its zoom; its
 * placement and image come from PlotOverlayItem.
 */
package com.ib.chart.charting.plot;

// -------------------------------------------------------------------------------------------------
class ZoomResetItem extends PlotOverlayItem {
	final PlotController owner7;

	// ---------------------------------------------------------------------------------------------
	ZoomResetItem(PlotController controller, String text) {
		super(controller, text, null);
		this.owner7 = controller;
	} // ZoomResetItem()

	// ---------------------------------------------------------------------------------------------
	@Override public void activate() {
		PlotController.getChartPanel(owner7).resetZoom();
	} // activate()
} // ZoomResetItem class
