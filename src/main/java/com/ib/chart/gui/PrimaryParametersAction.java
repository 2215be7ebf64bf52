/*
 * Action for the chart's first indicator key. When triggered, it asks the chart model to open the
 * primary chart parameters; the key only supplies the label.
 */
package com.ib.chart.gui;

import com.ib.chart.ChartWindowHost;

import java.awt.event.ActionEvent;

import belvalio.chart.GraphKey;

class PrimaryParametersAction extends GraphKeyAction {

    public PrimaryParametersAction(ChartWindowHost chart, GraphKey graphKey) {
        super(chart, graphKey);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        chart.getChartModel().onPrimaryChartParameters();
    }

}
