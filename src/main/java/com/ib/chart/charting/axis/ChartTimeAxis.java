package com.ib.chart.charting.axis;

/** The time axis of a chart, as its data model takes it. */
public interface ChartTimeAxis {
}
