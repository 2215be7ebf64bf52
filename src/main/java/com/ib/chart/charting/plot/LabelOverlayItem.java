/*
 * An icon overlay that, when clicked, adds its stored label through PlotController.addLabel for
 * the owning controller; its icon image and position come from PlotOverlayItem.
 */
package com.ib.chart.charting.plot;

// -------------------------------------------------------------------------------------------------
class LabelOverlayItem extends PlotOverlayItem {
	final String label;
	final PlotController owner8;

	// ---------------------------------------------------------------------------------------------
	LabelOverlayItem(PlotController controller, String text, String label) {
		super(controller, text, null);
		this.owner8 = controller;
		this.label = label;
	} // LabelOverlayItem()

	// ---------------------------------------------------------------------------------------------
	@Override public void activate() {
		PlotController.addLabel(owner8, this.label);
	} // activate()
} // LabelOverlayItem class
