package com.ib.chart.charting.plot;

import javax.swing.AbstractButton;

import trader.configuration.data.button.ConfigurableButton;

// -------------------------------------------------------------------------------------------------
class PrimaryButtonOverlay extends ButtonOverlayItem {
	/**
	 * Button overlay that falls back to the panel's primary button. It is shown only while the
	 * panel's selected-row check passes.
	 */
	final PlotButtonPanel owner3;

	// ---------------------------------------------------------------------------------------------
	PrimaryButtonOverlay(PlotButtonPanel paramOrderPanelPrimaryButton1, AnnotatedPlot paramAnnotatedPlot, AbstractButton paramJButton, String paramString1, String paramString2, Class paramClass) {
		super(paramAnnotatedPlot, paramJButton, paramString1, paramString2, paramClass);
		this.owner3 = paramOrderPanelPrimaryButton1;
	} // PrimaryButtonOverlay()

	// ---------------------------------------------------------------------------------------------
	@Override public ConfigurableButton getConfigurableButton() {
		ConfigurableButton localConfigurableButton = super.getConfigurableButton();
		if (localConfigurableButton == null) {
			localConfigurableButton = PlotButtonPanel.getPrimaryButton();
		}
		return localConfigurableButton;
	} // getConfigurableButton()

	// ---------------------------------------------------------------------------------------------
	@Override protected boolean isAvailable() {
		// Hides the overlay and turns off its clicks while the row check on the owning panel
		// fails.
		return (PlotButtonPanel.evaluateSelectedRow(this.owner3));
	} // isAvailable()
} // PrimaryButtonOverlay class
