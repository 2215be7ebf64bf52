package com.ib.chart.charting.axis;

/** The time axis of a chart, as its renderer takes it. */
public interface DomainAxis {
}
