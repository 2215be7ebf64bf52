/*
 * A plot button whose configured button falls back to the panel's tertiary button when the action
 * class finds none. It shows only when alerts are enabled for the application and supported by the
 * chart.
 */
package com.ib.chart.charting.plot;

import feature.selector.FeatureCatalog;

import javax.swing.AbstractButton;

import jclient.AppContext;

import trader.configuration.data.button.ConfigurableButton;

// -------------------------------------------------------------------------------------------------
class FeatureButtonOverlay extends ButtonOverlayItem {
	final PlotButtonPanel owner5;

	// ---------------------------------------------------------------------------------------------
	FeatureButtonOverlay(PlotButtonPanel panel, AnnotatedPlot plot, AbstractButton button, String text, String label, Class actionClass) {
		super(plot, button, text, label, actionClass);
		this.owner5 = panel;
	} // FeatureButtonOverlay()

	// ---------------------------------------------------------------------------------------------
	@Override public ConfigurableButton getConfigurableButton() {
		ConfigurableButton configurableButton = super.getConfigurableButton();
		if (configurableButton == null) {
			configurableButton = PlotButtonPanel.getTertiaryButton();
		}
		return configurableButton;
	} // getConfigurableButton()

    @Override
	protected boolean isAvailable() {
		// The application-wide feature check comes first, so the chart is not consulted while the
		// alerts feature is off.
		if (!AppContext.getInstance().isEnabled(FeatureCatalog.Alerts)) {
			return false;
		}
		return (PlotButtonPanel.getContext(this.owner5).getChart().supportsAlerts());
	} // isAvailable()
} // FeatureButtonOverlay class
