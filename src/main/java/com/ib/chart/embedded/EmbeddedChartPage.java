package com.ib.chart.embedded;

import chart.settings.ChartConfigPage;
import chart.settings.ChartWindowConfig;

import trader.common.chart.ChartHost;

/**
 * The chart page of an embedded chart's configuration: it edits the embedded chart's config as
 * the chart windows' chart config page does. The host is where the chart is shown.
 */
public class EmbeddedChartPage extends ChartConfigPage {

	public EmbeddedChartPage( ChartWindowConfig config, ChartHost host) {
		super( config);
	}
}
