package com.ib.chart.gui;

import belvalio.chart.TwsChartSettings;

import com.ib.chart.settings.gui.ChartSettingsProvider;

/** The dashboard's chart settings: those of the chart its host shows now. */
public class ToolbarChartSettingsProvider implements ChartSettingsProvider {
    private final ChartPanel2 panel;

    public ToolbarChartSettingsProvider(ChartPanel2 panel) {
        this.panel = panel;
    }

    public TwsChartSettings getChartSettings() {
        return ChartPanel2.getHost(panel).getChartSettings();
    }
}
