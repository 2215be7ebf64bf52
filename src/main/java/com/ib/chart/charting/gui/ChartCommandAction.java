package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;

/**
 * Context-menu action that hides the legend of the menu's chart.
 */
class ChartCommandAction extends BaseAction {
    final MarkerContextMenu owner;

    ChartCommandAction(MarkerContextMenu menu, String name) {
        super(name);
        this.owner = menu;
    }

    @Override
    public void perform(ActionEvent e) {
        MarkerContextMenu.getChartOf(owner).toggleLegend();
    }
}
