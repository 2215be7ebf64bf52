package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;

import com.ib.chart.charting.ChartModel;

import feature.configure.ConfigurationManager;

import trader.action.BaseAction;
import trader.common.TitleButtonIcon;

/**
 * Context-menu action that opens the chart settings page of the configuration, over the chart's
 * window, as the chart panel's configure command does.
 */
class ChartSettingsAction extends BaseAction {
    final MarkerContextMenu owner;
    final ChartModel chart;

    ChartSettingsAction(MarkerContextMenu menu, String text, TitleButtonIcon icon, ChartModel chart) {
        super(text, icon);
        this.owner = menu;
        this.chart = chart;
    }

    @Override
    public void perform(ActionEvent e) {
        ConfigurationManager config = getAppContext().getConfigurationManager();
        config.openInWindow(config.buildKey("Charts", "Settings"), chart.getChartWindow().getWindow());
    }
}
