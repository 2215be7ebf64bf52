package com.ib.chart.charting.axis;

/** The price axis of a chart, as its data model takes it. */
public interface ChartPriceAxis {
}
