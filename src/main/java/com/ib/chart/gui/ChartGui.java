package com.ib.chart.gui;

import com.ib.chart.ChartWindowHost;

/** The chart parts of a host's window, made for the host that shows the chart. */
public class ChartGui {
    public ChartGui(ChartWindowHost host) {
    }
}
