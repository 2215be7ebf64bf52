package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;

import com.ib.chart.charting.ChartModel;

import trader.action.BaseAction;

/**
 * Context-menu action that hides the chart's panel; the menu offers it while the panel is shown.
 */
class HidePanelAction extends BaseAction {
    final MarkerContextMenu owner;
    final ChartModel chart;

    HidePanelAction(MarkerContextMenu menu, String name, ChartModel chart) {
        super(name);
        this.owner = menu;
        this.chart = chart;
    }

    @Override
    public void perform(ActionEvent e) {
        chart.togglePanelShown();
    }
}
