/*
 * Menu action that toggles one data series on one plot of the chart owned by the marker context
 * menu; the plot and series are fixed when the action is built.
 */
package com.ib.chart.charting.gui;

import com.ib.chart.charting.plot.AnnotatedPlot;

import solleza.data.DataSeries;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;
import trader.common.IconSource;

class PlotDataAction extends SimpleAction {
  
    final AnnotatedPlot plot;
    final DataSeries series;
    final MarkerContextMenu chart;

    PlotDataAction(MarkerContextMenu markerMenu, String name, IconSource icon, AnnotatedPlot plot, DataSeries series) {
        super(name, icon);
        this.chart = markerMenu;
        this.plot = plot;
        this.series = series;
    }

    @Override
    public void perform(ActionEvent ev) {
      MarkerContextMenu.getChartOf(this.chart)
        .toggleSeries(this.plot, this.series, null);
    }
}
