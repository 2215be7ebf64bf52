package com.ib.chart.charting;

import org.jfree.data.Range;

/** Scales the value range of a chart's axis, given by its data set index, for the chart's view. */
public interface RangeScaler {
    Range scale(Range data, int index, ChartView view);
}
