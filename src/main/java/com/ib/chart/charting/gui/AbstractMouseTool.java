package com.ib.chart.charting.gui;

import com.ib.chart.charting.plot.ChartPlot;

public class AbstractMouseTool {
    public AbstractMouseTool(ChartPlot plot) {
    }
}
