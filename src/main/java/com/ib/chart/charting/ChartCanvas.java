package com.ib.chart.charting;

import com.ib.chart.ChartWindowHost;

public class ChartCanvas {

    /** Whether the host shows a chart that has finished loading, so that its tools can act on it. */
    public static boolean isAvailable(ChartWindowHost host) {
        ChartModel chart = host == null ? null : host.getChartPanel();
        return chart != null && chart.isLoaded();
    }
}
