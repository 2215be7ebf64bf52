package com.ib.chart.charting;

import com.ib.chart.ChartWindowHost;

/** Whether a chart window takes drawings: its chart is shown and can be edited. */
public class DrawingSupport {

    public static boolean isSupported(ChartWindowHost window) {
        ChartModel chart = window == null ? null : window.getChartPanel();
        return chart != null && !chart.isReadOnly();
    }
}
