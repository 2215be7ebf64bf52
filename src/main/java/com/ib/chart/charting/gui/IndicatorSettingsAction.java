/*
 * Asks the chart model behind the menu's chart to edit the graph identified by the key given at
 * construction.
 */
package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;

import solleza.indicator.Indicator;

import belvalio.chart.GraphKey;

import trader.action.BaseAction;
import trader.common.TitleButtonIcon;
import trader.common.tag.DescriptionTag;

/**
 * Context-menu action that opens the settings of the indicator graph under the pointer.
 */
class IndicatorSettingsAction extends BaseAction {
    final MarkerContextMenu owner;
    final GraphKey key;
    final Indicator indicator;

    IndicatorSettingsAction(MarkerContextMenu menu, DescriptionTag tag, TitleButtonIcon icon, GraphKey key, Indicator indicator) {
        super(tag, icon);
        this.owner = menu;
        this.key = key;
        this.indicator = indicator;
    }

    @Override
    public void perform(ActionEvent e) {
        // The chart is looked up through the menu each time the action runs, and only the key
        // chooses which graph is edited.
        MarkerContextMenu.getChartOf(owner).getChartModel().editGraph(key);
    }
}
