package com.ib.chart.gui;

import com.ib.chart.ChartWindowHost;

/** The chart parts of a host's window, made for the host that shows the chart. */
public class ChartGui {
    private final ChartWindowHost host;

    public ChartGui(ChartWindowHost host) {
        this.host = host;
    }

    public ChartWindowHost getHost() {
        return host;
    }
}
