package com.ib.chart.charting.axis;

import java.awt.Color;

import org.jfree.chart.axis.ValueAxis;

import chart.settings.ChartWindowConfig;
import com.ib.chart.charting.ChartPainter;

public class AxisFactory {

	/** Paints an extra plot's axis label and tick labels in the window's label colour, as the chart's own axes are. */
	public static void configureAxis(ValueAxis axis, ChartWindowConfig config, ChartPainter painter) {
		Color color = painter.getColor(config.getLabelColor());
		axis.setLabelPaint(color);
		axis.setTickLabelPaint(color);
	}
}
