package com.ib.chart.gui;

/**
 * Told when the chart can be shown and when it cannot.
 */
public interface ChartStateListener {

    void onChartReady();

    void onChartUnavailable();
}
