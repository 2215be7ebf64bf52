package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;

import com.ib.chart.charting.ChartModel;

import trader.action.BaseAction;

/**
 * Context-menu action that hides the chart's quote zone; the chart's settings keep the choice.
 */
class HideQuoteZoneAction extends BaseAction {
    final MarkerContextMenu owner;
    final ChartModel chart;

    HideQuoteZoneAction(MarkerContextMenu menu, String text, ChartModel chart) {
        super(text);
        this.owner = menu;
        this.chart = chart;
    }

    @Override
    public void perform(ActionEvent e) {
        chart.getSettings().setShowQuoteZone(false);
        chart.applySettings();
    }
}
