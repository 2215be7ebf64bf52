package com.ib.chart.settings.gui;

import java.util.HashSet;
import java.util.Set;

import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;
import solleza.settings.IndicatorSettings;

/**
 * The indicators to add to a graph of a chart: its own ones and the shared ones applied to it.
 * Nothing in the program adds indicators this way yet (ChartHooks.addIndicators has no caller),
 * so it holds them for the graph.
 */
public class ChartIndicatorManager {
    private final TwsChartSettings chartSettings;
    private final TwsGraphSettings graphSettings;
    private final IndicatorSettings[] indicators;
    private final Set applied = new HashSet();

    public ChartIndicatorManager(TwsChartSettings chartSettings, TwsGraphSettings graphSettings, IndicatorSettings[] indicators) {
        this.chartSettings = chartSettings;
        this.graphSettings = graphSettings;
        this.indicators = indicators;
    }

    /** Takes the shared indicator settings as applied to the graph; no caller shows what the three flags select. */
    public void apply(Set shared, boolean first, boolean second, boolean third) {
        applied.addAll(shared);
    }
}
