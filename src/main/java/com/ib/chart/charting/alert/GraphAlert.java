/*
 * Chart alert tied to one chart model and plot: contract, marker style and label are read from the
 * model's settings on each call, so settings changes are seen without rebuilding the alert, and a
 * triggered alert refreshes the plot.
 */
package com.ib.chart.charting.alert;

import com.ib.chart.charting.plot.ChartPlot;

import solleza.ChartModel;

import jclient.Contract2;

import belvalio.chart.MarkerStyle;
import belvalio.chart.TwsGraphSettings;

public class GraphAlert extends AbstractChartAlert {
    private final ChartModel chartModel;
    private final ChartPlot plot;

    public GraphAlert(ChartModel model, ChartPlot plot) {
        this.chartModel = model;
        this.plot = plot;
    }

    @Override
    protected Contract2 getDataSource() {
        return this.chartModel.getSettings().getContract(getChart());
    }

    @Override
    protected MarkerStyle getMarkerStyle() {
        return this.chartModel.getSettings().getMarkers().getStyle();
    }

    @Override
    protected String getLabel() {
        TwsGraphSettings currGraphSettings = this.chartModel.getSettings().getPrimaryGraph();
        // With flag 0, a chart without a primary graph gets three question marks as its label
        // instead of a graph name.
        if (AbstractChartAlert.flag == 0) {
            if (currGraphSettings == null) {
                return "???";
            }
        }
        return currGraphSettings.getName();
    }

    @Override
    protected void onTrigger() {
        this.plot.refreshChart();
    }
}
