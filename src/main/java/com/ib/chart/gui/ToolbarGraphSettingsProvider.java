package com.ib.chart.gui;

import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import com.ib.chart.settings.gui.GraphSettingsProvider;

/** The dashboard's graph settings: the primary graph of the chart its host shows now; null without a chart. */
public class ToolbarGraphSettingsProvider implements GraphSettingsProvider {
    private final ChartPanel2 panel;

    public ToolbarGraphSettingsProvider(ChartPanel2 panel) {
        this.panel = panel;
    }

    public TwsGraphSettings getGraphSettings() {
        TwsChartSettings settings = ChartPanel2.getHost(panel).getChartSettings();
        return settings == null ? null : settings.getPrimaryGraph();
    }
}
