package com.ib.chart.charting.plot;

import com.ib.chart.charting.ChartModel;
import com.ib.chart.charting.rendering.PlotRenderer;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.xy.XYDataset;

public class AnnotatedPlot extends XYPlot {
	public AnnotatedPlot(ChartModel model, XYDataset dataset, ValueAxis domainAxis, ValueAxis rangeAxis, PlotRenderer renderer, String pn, HMDSPlot.Type type) {
	}
}
