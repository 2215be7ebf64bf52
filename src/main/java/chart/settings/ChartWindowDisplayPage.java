package chart.settings;

import javax.swing.JComponent;

import belvalio.IContentProvider;

import trader.action.ActionException;
import trader.common.tag.TagConstants;
import trader.configuration.data.ConfigPage;

/**
 * Config page for the chart window's display options. The component passed to load, reset and
 * save must be the ChartSettingsPanel made by createComponent.
 */
public class ChartWindowDisplayPage extends ConfigPage {

	public ChartWindowDisplayPage( ChartWindowConfig config) {
		super(TagConstants.DISPLAY);
		chartConfig = config;
	}

	@Override
	public JComponent createComponent( IContentProvider descriptors) {
		return new ChartSettingsPanel( chartConfig, true);
	}

	@Override
	public void loadValues( JComponent comp) {
		((ChartSettingsPanel) comp).load();
	}

	@Override
	public void resetValues( JComponent comp) {
		((ChartSettingsPanel) comp).reset();
	}

	@Override
	public void saveValues( JComponent comp) throws ActionException {
		((ChartSettingsPanel) comp).save();
	}

	private final ChartWindowConfig chartConfig;
}
