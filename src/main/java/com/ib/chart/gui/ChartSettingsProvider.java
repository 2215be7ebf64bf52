/*
 * Supplies the chart settings of the model hosted by the given ChartPanel2, returning null while
 * that host has no chart model.
 */
package com.ib.chart.gui;

import belvalio.chart.TwsChartSettings;

class ChartSettingsProvider implements com.ib.chart.settings.gui.ChartSettingsProvider {
	final ChartPanel2 chart;

	ChartSettingsProvider(ChartPanel2 chart) {
		super();
		this.chart = chart;
	}

	public TwsChartSettings getChartSettings() {
		ChartModel model = ChartPanel2.getHost(this.chart).getChartModel();
		if (model == null) {
			return null;
		}

		return model.getSettings();
	}
}
