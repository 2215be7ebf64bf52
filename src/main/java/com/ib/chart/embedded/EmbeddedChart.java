package com.ib.chart.embedded;

import com.ib.chart.ChartWindowHost;

import belvalio.chart.TwsChartSettings;

/**
 * A chart shown inside another window (its host) rather than in a chart window of its own:
 * ChartFactory.createEmbeddedChart makes it from the chart's settings and the host.
 */
public class EmbeddedChart {
    private final TwsChartSettings settings;
    private final ChartWindowHost host;

    public EmbeddedChart(TwsChartSettings settings, ChartWindowHost host) {
        this.settings = settings;
        this.host = host;
    }
}
