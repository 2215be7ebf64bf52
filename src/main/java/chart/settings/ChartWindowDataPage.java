/*
 * A config page tagged CHART_DATA that shows a DataHolderPanel over a ChartDataHolder. Load copies
 * the config's data-holder settings into the panel and save copies them back; reset leaves
 * everything unchanged.
 */
package chart.settings;

import feature.configure.data_holders.DataHolderPanel;

import javax.swing.JComponent;

import belvalio.IContentProvider;

import trader.action.ActionException;
import trader.common.tag.TagConstants;
import trader.configuration.data.ConfigPage;

public class ChartWindowDataPage extends ConfigPage {
	
	public ChartWindowDataPage( ChartWindowConfig config) {
		super(TagConstants.CHART_DATA);
		chartConfig = config;
	}

	@Override
	public JComponent createComponent( IContentProvider descriptors) {
		// Each component gets its own ChartDataHolder with a separate toolbar item list, all bound
		// to the same config.
		return new DataHolderPanel( new ChartDataHolder( chartConfig));
	}

	@Override
	public void loadValues( JComponent panel) {
		((DataHolderPanel) panel).load( chartConfig.getDataHolderConfig());
	}

	@Override
	public void resetValues( JComponent panel) {
		// nothing to do
	}

	@Override
	public void saveValues( JComponent panel) throws ActionException {
		((DataHolderPanel) panel).save( chartConfig.getDataHolderConfig());
	}

	private ChartWindowConfig chartConfig;
}
