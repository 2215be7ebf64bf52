/*
 * A deferred change that an implementation applies to one annotated plot.
 */
package com.ib.chart.charting.plot;

// -------------------------------------------------------------------------------------------------
public interface ChartAction2 {
	void apply(AnnotatedPlot plot);
} // ChartAction2 interface
