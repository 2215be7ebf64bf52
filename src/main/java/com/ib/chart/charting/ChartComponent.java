package com.ib.chart.charting;

import belvalio.chart.TwsChartSettings;

/** The chart under a chart panel's scroll bar and price axis panel, and the zoom domain's listener. */
public interface ChartComponent {

    /** The chart's settings, which also keep its saved zoom ranges. */
    TwsChartSettings getSettings();

    /** Whether the subplots below the main plot are shown. */
    boolean areSubplotsVisible();
}
