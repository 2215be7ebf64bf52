package com.ib.chart.gui;

import belvalio.chart.TwsChartSettings;
import com.ib.chart.ChartWindow;

public class PortfolioManager extends ChartPanel4 {
	public PortfolioManager(TwsChartSettings chartSettings, ChartWindow chartWindow) {
		super(chartSettings, chartWindow);
	}
}
