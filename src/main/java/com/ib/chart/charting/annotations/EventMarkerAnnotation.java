package com.ib.chart.charting.annotations;

import com.ib.chart.charting.ChartPainter;
import com.ib.chart.charting.plot.AnnotatedPlot;

public class EventMarkerAnnotation {
	public EventMarkerAnnotation(AnnotatedPlot marker, String arg1, Object arg2, boolean invPos, ChartPainter p) {
	}
}
