/*
 * Performing the action goes from the series to its data set's indicator, turns that into a graph
 * key, and hands the key to the menu's chart model to remove.
 */
package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;

import solleza.freechartbridge.ChartSeries;
import solleza.indicator.Indicator;

import trader.action.BaseAction;
import trader.common.TitleButtonIcon;
import trader.common.tag.DescriptionTag;

/**
 * Context-menu action that removes the indicator graph a series belongs to from the chart.
 */
class SeriesRemoveAction extends BaseAction {
    final MarkerContextMenu owner;
    final ChartSeries series;

    SeriesRemoveAction(MarkerContextMenu menu, DescriptionTag tag, TitleButtonIcon icon, ChartSeries series) {
        super(tag, icon);
        this.owner = menu;
        this.series = series;
    }

    @Override
    public void perform(ActionEvent e) {
        Indicator indicator = series.getDataSet().getIndicator();
        // A data set with no indicator has no graph key, so the action then does nothing.
        if (indicator != null) {
            MarkerContextMenu.getChartOf(owner).getChartModel()
                    .removeIndicator(indicator.getGraphKey(series.getDataSet()));
        }
    }
}
