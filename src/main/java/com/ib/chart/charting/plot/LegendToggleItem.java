/*
 * An icon overlay whose click hides the legend: it sets legend visibility to false in the order
 * manager's config and then asks the chart panel to update its legend. It only ever hides the
 * legend and never turns it back on.
 */
package com.ib.chart.charting.plot;

// -------------------------------------------------------------------------------------------------
class LegendToggleItem extends PlotOverlayItem {
	final PlotController owner9;

	// ---------------------------------------------------------------------------------------------
	LegendToggleItem(PlotController controller, String text) {
		super(controller, text, null);
		this.owner9 = controller;
	} // LegendToggleItem()

	// ---------------------------------------------------------------------------------------------
	@Override public void activate() {
		PlotController.getOrderManager(owner9).getConfig().setLegendVisible(false);
		PlotController.getChartPanel(owner9).updateLegend();
	} // activate()
} // LegendToggleItem class
