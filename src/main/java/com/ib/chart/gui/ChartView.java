package com.ib.chart.gui;

import com.ib.chart.ChartWindowHost;

/** The view of a chart that a host which is not a chart window keeps (the time and sales panel). */
public class ChartView {
    private final ChartWindowHost host;

    public ChartView(ChartWindowHost host) {
        this.host = host;
    }
}
