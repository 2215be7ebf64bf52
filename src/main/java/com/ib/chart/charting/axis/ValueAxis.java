package com.ib.chart.charting.axis;

import org.jfree.chart.axis.NumberAxis;

/** The price axis of a chart panel, shared by its data model and renderer; its range is the chart's price range. */
public class ValueAxis extends NumberAxis implements RangeAxis, ChartPriceAxis {
}
