package com.ib.chart.embedded;

import trader.common.chart.ChartHost;
import trader.common.chart.EmbeddedChart;

/**
 * Makes the chart that a host window embeds under a title. The host's chart type
 * (trader.common.chart.EmbeddedChart) holds no state yet, so the chart made is that holder.
 */
public class EmbeddedChartBuilder {
    public EmbeddedChartBuilder(ChartHost parent, String title) {
    }

    public EmbeddedChart build() {
        return new EmbeddedChart();
    }
}
