package com.ib.chart.charting.axis;

import org.jfree.chart.axis.ValueAxis;

/** Holds the time axis that a chart's plots share; the plot view takes it from the chart. */
public interface AxisHolder<A extends ValueAxis> {

    /** The shared time axis, or null before the chart made it. */
    A getDomainAxis();
}
