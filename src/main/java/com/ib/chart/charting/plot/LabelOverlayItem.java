package com.ib.chart.charting.plot;

// -------------------------------------------------------------------------------------------------
class LabelOverlayItem extends PlotOverlayItem {
	/**
	 * Overlay icon that, when clicked, adds its stored label through the owning controller.
	 */
	final String label;
	final PlotController owner8;

	// ---------------------------------------------------------------------------------------------
	LabelOverlayItem(PlotController paramChartPlotView, String paramString1, String paramString2) {
		super(paramChartPlotView, paramString1, null);
		this.owner8 = paramChartPlotView;
		this.label = paramString2;
	} // LabelOverlayItem()

	// ---------------------------------------------------------------------------------------------
	@Override public void activate() {
		PlotController.addLabel(owner8, this.label);
	} // activate()
} // LabelOverlayItem class
