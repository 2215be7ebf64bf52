package com.ib.chart.gui;

import belvalio.chart.TwsChartSettings;
import com.ib.chart.ChartWindow;

public class PortfolioManager extends ChartPanel4 {
	public PortfolioManager(TwsChartSettings chartSettings, ChartWindow chartWindow) {
		super(chartSettings, chartWindow);
	}

	/** The window of a chart panel, whose owner gets the messages of the panel's contract lookups. */
	static ChartWindow getSession(ChartPanel4 panel) {
		return panel.getChartWindow2();
	}
}
