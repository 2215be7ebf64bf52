/*
 * Feeds a data-holder panel the chart toolbar items and a default toolbar list. It also supplies
 * the app context and feature set, both reached through the chart config.
 */
package chart.settings;

import feature.configure.data_holders.IndexPanel;
import feature.configure.data_holders.ItemList;
import feature.selector.FeatureSet;

import jclient.AppContext;

public class ChartDataHolder extends IndexPanel {
	
	public ChartDataHolder( ChartWindowConfig config) {
		chartConfig = config;
	}

	@Override
	public AppContext getAppContext() {
		return chartConfig.getAppContext();
	}

	@Override
	public ItemList getItems() {
		return toolbarItems;
	}

	@Override
	public FeatureSet getFeatureSet() {
		return chartConfig.getAppContext().getFeatureContext().getFeatureRoot().getFeatureSet();
	}

	@Override
	public ItemList getDefaultItems() {
		// Each call builds a new default list with separators kept, because deepCopy is true.
		return ChartToolbarUpdater.createToolbar( true);
	}

	/**
	 * This list belongs to this holder alone and is what getItems hands out.
	 */
	private final ArChartToolbarItem toolbarItems = new ArChartToolbarItem();
	private final ChartWindowConfig chartConfig;
}
