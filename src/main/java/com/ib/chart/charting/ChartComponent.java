package com.ib.chart.charting;

import belvalio.chart.TwsChartSettings;

import com.ib.chart.ChartWindowHost;

/** The chart under a chart panel's scroll bar and price axis panel, and the zoom domain's listener. */
public interface ChartComponent {

    /** The chart's settings, which also keep its saved zoom ranges. */
    TwsChartSettings getSettings();

    /** Whether the subplots below the main plot are shown. */
    boolean areSubplotsVisible();

    /** The chart window the chart lies in. */
    ChartWindowHost getChartWindow();

    /** The chart window, as the price axis panel's mouse handlers reach it. */
    default ChartWindowHost getHost() {
        return getChartWindow();
    }
}
