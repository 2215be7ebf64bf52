package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;

import com.ib.chart.charting.plot.ChartPlot;

import trader.action.BaseAction;
import trader.common.TitleButtonIcon;
import trader.common.tag.DescriptionTag;

/**
 * Context-menu action that drops the text style the text dialog last stored in the chart's
 * settings, so that text annotations start from the defaults again.
 */
class TextDefaultsAction extends BaseAction {
    final MarkerContextMenu owner;
    final ChartPlot plot;

    TextDefaultsAction(MarkerContextMenu menu, DescriptionTag tag, TitleButtonIcon icon, ChartPlot plot) {
        super(tag, icon);
        this.owner = menu;
        this.plot = plot;
    }

    @Override
    public void perform(ActionEvent e) {
        plot.getChartSettings().setTemplate(null);
    }
}
