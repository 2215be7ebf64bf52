package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;

import solleza.freechartbridge.ChartSeries;
import solleza.indicator.Indicator;

import trader.action.BaseAction;
import trader.common.TitleButtonIcon;
import trader.common.tag.DescriptionTag;

/**
 * Context-menu action that opens the options of a series: the settings of the graph it belongs
 * to, where its source's parameters are set.
 */
class SeriesOptionsAction extends BaseAction {
    final MarkerContextMenu owner;
    final ChartSeries series;

    SeriesOptionsAction(MarkerContextMenu menu, DescriptionTag tag, TitleButtonIcon icon, ChartSeries series) {
        super(tag, icon);
        this.owner = menu;
        this.series = series;
    }

    @Override
    public void perform(ActionEvent e) {
        Indicator indicator = series.getDataSet().getIndicator();
        if (indicator != null) {
            MarkerContextMenu.getChartOf(owner).getChartModel()
                    .editGraph(indicator.getGraphKey(series.getDataSet()));
        }
    }
}
