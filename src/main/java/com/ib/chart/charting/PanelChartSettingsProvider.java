/*
 * Adapts a ChartSymbolPanel to ChartSettingsProvider by reading the settings of the panel's chart
 * on every call, so a chart replaced on the panel is picked up.
 */
package com.ib.chart.charting;

import belvalio.chart.TwsChartSettings;

class PanelChartSettingsProvider implements com.ib.chart.settings.gui.ChartSettingsProvider {
    final ChartSymbolPanel owner;

    PanelChartSettingsProvider(ChartSymbolPanel symbolPanel) {
        this.owner = symbolPanel;
    }

    public TwsChartSettings getChartSettings() {
        return ChartSymbolPanel.getChart(this.owner).getChartSettings();
    }
}
