/*
 * Adapts a ChartSymbolPanel to GraphSettingsProvider, returning the primary graph settings of
 * whatever chart the panel holds at the moment of each call.
 */
package com.ib.chart.charting;

import belvalio.chart.TwsGraphSettings;

class PanelGraphSettingsProvider implements com.ib.chart.settings.gui.GraphSettingsProvider {
    final ChartSymbolPanel owner;

    PanelGraphSettingsProvider(ChartSymbolPanel symbolPanel) {
        this.owner = symbolPanel;
    }

    public TwsGraphSettings getGraphSettings() {
        return ChartSymbolPanel.getChart(this.owner).getChartSettings().getPrimaryGraph();
    }
}
