package com.ib.chart.charting.plot;

import feature.selector.FeatureCatalog;

import javax.swing.AbstractButton;

import jclient.AppContext;

import trader.configuration.data.button.ConfigurableButton;

// -------------------------------------------------------------------------------------------------
class FeatureButtonOverlay extends ButtonOverlayItem {
	/**
	 * Button overlay that falls back to the panel's tertiary button. Unlike the other button
	 * overlays, it does not depend on the selected row.
	 */
	final PlotButtonPanel owner5;

	// ---------------------------------------------------------------------------------------------
	FeatureButtonOverlay(PlotButtonPanel paramOrderPanelTertiaryButton1, AnnotatedPlot paramAnnotatedPlot, AbstractButton paramJButton, String paramString1, String paramString2, Class paramClass) {
		super(paramAnnotatedPlot, paramJButton, paramString1, paramString2, paramClass);
		this.owner5 = paramOrderPanelTertiaryButton1;
	} // FeatureButtonOverlay()

	// ---------------------------------------------------------------------------------------------
	@Override public ConfigurableButton getConfigurableButton() {
		ConfigurableButton localConfigurableButton = super.getConfigurableButton();
		if (localConfigurableButton == null) {
			localConfigurableButton = PlotButtonPanel.getTertiaryButton();
		}
		return localConfigurableButton;
	} // getConfigurableButton()

    @Override
	protected boolean isAvailable() {
		// The Alerts feature flag is checked first, so the chart is only asked about alert support
		// when the flag is on.
		if (!AppContext.getInstance().isEnabled(FeatureCatalog.Alerts)) {
			return false;
		}
		return (PlotButtonPanel.getContext(this.owner5).getChart().supportsAlerts());
	} // isAvailable()
} // FeatureButtonOverlay class
