package com.ib.chart.settings.gui;

public class AbstractChartSettingsPanel {
    public AbstractChartSettingsPanel(ChartSettingsDialog owner, Object chartWindow, Object chartController, Object chartSettings) {
    }
}
