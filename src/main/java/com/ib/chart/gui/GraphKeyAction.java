/*
 * Base for menu actions tied to one graph. Each action is labelled with the graph key's name and
 * keeps the chart host and the key for subclasses.
 */
package com.ib.chart.gui;

import com.ib.chart.ChartWindowHost;

import belvalio.chart.GraphKey;

import trader.action.AppAction;

abstract class GraphKeyAction extends AppAction {

    protected final ChartWindowHost chart;
    protected final GraphKey graphKey;

    public GraphKeyAction(ChartWindowHost chart, GraphKey graphKey) {
        super(graphKey.getName());
        this.chart = chart;
        this.graphKey = graphKey;
    }

}
