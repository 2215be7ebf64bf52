/*
 * A config page tagged TIME_SALES_SETTINGS showing a TimeSalesColorsPanel built over the config's
 * settings. Load resets the panel's colors and save stores them, both done by the panel itself.
 */
package chart.settings;

import javax.swing.JComponent;

import belvalio.IContentProvider;

import trader.action.ActionException;
import trader.common.tag.TagConstants;
import trader.configuration.data.ConfigPage;

public class TimeSalesSettingsPage extends ConfigPage {

	public TimeSalesSettingsPage( TimeSalesConfig config) {
		super(TagConstants.TIME_SALES_SETTINGS);
		timeSalesConfig = config;
	}

	@Override
	public JComponent createComponent(IContentProvider contentProvider) {
		// The panel receives the settings at creation, which is why load and save pass no config.
		return new TimeSalesColorsPanel( timeSalesConfig.getSettings());
	}

	@Override
	public void loadValues(JComponent panel) {
		((TimeSalesColorsPanel) panel).resetColors();
	}

	@Override
	public void resetValues(JComponent panel) {
		// nothing to do
	}

	@Override
	public void saveValues(JComponent panel) throws ActionException {
		((TimeSalesColorsPanel) panel).saveColors();
	}

	private TimeSalesConfig timeSalesConfig;
}
