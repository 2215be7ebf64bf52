/*
 * A plot button whose configured button falls back to the panel's primary button when the action
 * class matches none. It is drawn and clickable only when the panel's selected-row check passes,
 * because isAvailable gates both draw and contains.
 */
package com.ib.chart.charting.plot;

import javax.swing.AbstractButton;

import trader.configuration.data.button.ConfigurableButton;

// -------------------------------------------------------------------------------------------------
class PrimaryButtonOverlay extends ButtonOverlayItem {
	final PlotButtonPanel owner3;

	// ---------------------------------------------------------------------------------------------
	PrimaryButtonOverlay(PlotButtonPanel panel, AnnotatedPlot plot, AbstractButton button, String text, String label, Class actionClass) {
		super(plot, button, text, label, actionClass);
		this.owner3 = panel;
	} // PrimaryButtonOverlay()

	// ---------------------------------------------------------------------------------------------
	@Override public ConfigurableButton getConfigurableButton() {
		ConfigurableButton configurableButton = super.getConfigurableButton();
		if (configurableButton == null) {
			configurableButton = PlotButtonPanel.getPrimaryButton();
		}
		return configurableButton;
	} // getConfigurableButton()

	// ---------------------------------------------------------------------------------------------
	@Override protected boolean isAvailable() {
		// Evaluated on every draw and hit test, so the button appears or disappears as the
		// selection changes.
		return (PlotButtonPanel.evaluateSelectedRow(this.owner3));
	} // isAvailable()
} // PrimaryButtonOverlay class
