package com.ib.chart.charting.axis;

/** The price axis of a chart, as its renderer takes it. */
public interface RangeAxis {
}
