package com.ib.chart.charting.plot;

import javax.swing.AbstractButton;

import trader.configuration.data.button.ConfigurableButton;

// -------------------------------------------------------------------------------------------------
class SecondaryButtonOverlay extends ButtonOverlayItem {
	/**
	 * Button overlay that falls back to the panel's secondary button. It is shown only while the
	 * panel's selected-row check passes.
	 */
	final PlotButtonPanel owner4;

	// ---------------------------------------------------------------------------------------------
	SecondaryButtonOverlay(PlotButtonPanel paramOrderPanelSecondaryButton1, AnnotatedPlot paramAnnotatedPlot, AbstractButton paramJButton, String paramString1, String paramString2, Class paramClass) {
		super(paramAnnotatedPlot, paramJButton, paramString1, paramString2, paramClass);
		this.owner4 = paramOrderPanelSecondaryButton1;
	} // SecondaryButtonOverlay()

	// ---------------------------------------------------------------------------------------------
	@Override public ConfigurableButton getConfigurableButton() {
		ConfigurableButton localConfigurableButton = super.getConfigurableButton();
		if (localConfigurableButton == null) {
			localConfigurableButton = PlotButtonPanel.getSecondaryButton();
		}
		return localConfigurableButton;
	} // getConfigurableButton()

	// ---------------------------------------------------------------------------------------------
	@Override protected boolean isAvailable() {
		// Hides the overlay and turns off its clicks while the row check on the owning panel
		// fails.
		return (PlotButtonPanel.evaluateSelectedRow(this.owner4));
	} // isAvailable()
} // SecondaryButtonOverlay class
