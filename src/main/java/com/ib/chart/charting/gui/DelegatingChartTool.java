package com.ib.chart.charting.gui;

import com.ib.chart.charting.ChartModel;
import com.ib.chart.charting.plot.ChartPlot;

public class DelegatingChartTool {
    public DelegatingChartTool(PositionListener parent) {
    }
    public DelegatingChartTool(ChartPlot plot, ChartModel model) {
    }
}
