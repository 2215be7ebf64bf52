/*
 * Supplies the primary graph of the hosted chart model's graph panel as graph settings, or null
 * while the host has no chart model.
 */
package com.ib.chart.gui;

import belvalio.chart.TwsGraphSettings;

class GraphSettingsProvider implements com.ib.chart.settings.gui.GraphSettingsProvider {
	final ChartPanel2 chart;

	GraphSettingsProvider(ChartPanel2 chart) {
		super();
		this.chart = chart;
	}

	public TwsGraphSettings getGraphSettings() {
		ChartModel model = ChartPanel2.getHost(this.chart).getChartModel();
		if (model == null) {
			return null;
		}

		return model.getGraphPanel().getPrimaryGraph();
	}
}
