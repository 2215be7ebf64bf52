package com.ib.chart.charting.axis;

/** The time axis of a chart panel, shared by its data model and renderer. */
public class DateAxis implements DomainAxis, ChartTimeAxis {
}
