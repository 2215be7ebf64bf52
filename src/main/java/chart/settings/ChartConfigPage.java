/*
 * A config page tagged CHART_CONFIG. It builds a ChartSettingsPanel over the shared
 * ChartWindowConfig and hands the page's load, reset and save calls to that panel's load, reset
 * and save.
 */
package chart.settings;

import javax.swing.JComponent;

import belvalio.IContentProvider;

import trader.action.ActionException;
import trader.common.tag.TagConstants;
import trader.configuration.data.ConfigPage;

public class ChartConfigPage extends ConfigPage {
	
	public ChartConfigPage( ChartWindowConfig config) {
		super(TagConstants.CHART_CONFIG);
		chartConfig = config;
	}

	@Override
	public void loadValues(JComponent comp) {
		// The component must be the one createComponent returned; any other type fails the cast.
		ChartSettingsPanel panel = (ChartSettingsPanel) comp;
		panel.load();
	}

	@Override
	public JComponent createComponent(IContentProvider descriptors) {
		return new ChartSettingsPanel( chartConfig);
	}

	@Override
	public void resetValues( JComponent comp) {
		ChartSettingsPanel panel = (ChartSettingsPanel) comp;
		panel.reset();
	}

	@Override
	public void saveValues(JComponent comp) throws ActionException {
		ChartSettingsPanel panel = (ChartSettingsPanel) comp;
		panel.save();
	}

	private final ChartWindowConfig chartConfig;
}
