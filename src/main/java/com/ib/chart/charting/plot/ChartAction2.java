package com.ib.chart.charting.plot;

// -------------------------------------------------------------------------------------------------
public interface ChartAction2 {
	void apply(AnnotatedPlot paramAnnotatedPlot);
} // ChartAction2 interface
