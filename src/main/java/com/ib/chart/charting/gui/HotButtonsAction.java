package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;

import com.ib.chart.charting.ChartModel;

import trader.action.BaseAction;

/**
 * Context-menu action that hides the hot buttons of the menu's chart; the chart's settings keep
 * the choice.
 */
class HotButtonsAction extends BaseAction {
    final MarkerContextMenu owner;

    HotButtonsAction(MarkerContextMenu menu, String text) {
        super(text);
        this.owner = menu;
    }

    @Override
    public void perform(ActionEvent e) {
        ChartModel chart = MarkerContextMenu.getChartOf(owner);
        chart.getSettings().setShowHotButtons(false);
        chart.applySettings();
    }
}
