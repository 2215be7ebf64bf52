package com.ib.chart.charting.rendering;

import solleza.data.HighLowDataSeries;

/** The bars a renderer draws: the high/low series of each of its dataset's series. */
public interface ChartSeries {
    HighLowDataSeries getHighLowSeries(int series);
}
