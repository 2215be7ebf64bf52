package com.ib.chart.bridge;

import solleza.data.HighLowDataSource;

/**
 * The dataset of a chart's primary plot: the chart's bars, as ChartDataset adapts them.
 */
public class PlotDataset extends ChartDataset {

    public PlotDataset(HighLowDataSource source) {
        super(source);
    }
}
