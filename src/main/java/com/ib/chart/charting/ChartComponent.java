package com.ib.chart.charting;

import belvalio.chart.TwsChartSettings;

import com.ib.chart.ChartWindowHost;

/** The chart under a chart panel's scroll bar and price axis panel, and the zoom domain's listener. */
public interface ChartComponent {

    /** The chart's settings, which also keep its saved zoom ranges. */
    TwsChartSettings getSettings();

    /** Whether the subplots below the main plot are shown. */
    boolean areSubplotsVisible();

    /** The chart's plots: the combined plot, the main plot and the count of plots. */
    com.ib.chart.charting.plot.PlotView getPlots();

    /** The view that shows the chart. */
    ChartView getView();

    /** The plots, which highlight the one a menu entry names. */
    com.ib.chart.charting.plot.PlotView getPlotHighlighter();

    /** No plot is highlighted any more. */
    void clearHighlight();

    /** The chart window the chart lies in. */
    ChartWindowHost getChartWindow();

    /** The chart window, as the price axis panel's mouse handlers reach it. */
    default ChartWindowHost getHost() {
        return getChartWindow();
    }

    /** Makes the chart the active one of its window, as a press on its frame does. */
    void activate();
}
