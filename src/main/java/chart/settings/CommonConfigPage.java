package chart.settings;

import javax.swing.JComponent;

import com.ib.chart.settings.gui.ChartColorSettingsPanel;

import belvalio.IContentProvider;

import trader.action.ActionException;
import trader.common.tag.TagConstants;
import trader.configuration.data.ConfigurationPage;

/**
 * The page shared by the chart windows, embedded charts, time and sales and the integrated
 * ticket: the chart colours with the border and gridline options of the config. The component
 * must be the ChartColorSettingsPanel made by createComponent.
 */
public class CommonConfigPage extends ConfigurationPage {

	public CommonConfigPage( ChartWindowConfig config) {
		this( config, false);
	}

	public CommonConfigPage( ChartWindowConfig config, boolean readOnly) {
		super(TagConstants.CHART_COLORS);
		chartConfig = config;
		this.readOnly = readOnly;
	}

	@Override
	public JComponent createComponent( IContentProvider contentProvider) {
		return new ChartColorSettingsPanel( chartConfig, readOnly);
	}

	@Override
	public void loadComponent( JComponent comp) {
		((ChartColorSettingsPanel) comp).loadFromConfig();
	}

	@Override
	public void resetValues( JComponent comp) {
		((ChartColorSettingsPanel) comp).loadFromConfig();
	}

	@Override
	public void restoreDefaults( JComponent comp) {
		((ChartColorSettingsPanel) comp).onSetToDefault();
	}

	@Override
	public void saveComponent( JComponent comp) throws ActionException {
		((ChartColorSettingsPanel) comp).saveToConfig();
	}

	private final ChartWindowConfig chartConfig;
	private final boolean readOnly;
}
