package com.ib.chart;

import belvalio.chart.TwsChartSettings;

/**
 * The chart's settings as the chart's order and execution factories share them.
 */
public class ChartSettingsHelper {
    private final TwsChartSettings settings;

    public ChartSettingsHelper(TwsChartSettings settings) {
        this.settings = settings;
    }

    public TwsChartSettings getSettings() {
        return settings;
    }
}
