package com.ib.chart.charting.axis;

import java.awt.Color;

import chart.settings.ChartWindowConfig;

import com.ib.chart.charting.ChartPainter;

public interface TargetMoveListener {

	/**
	 * Gives a new value axis the chart's text color, as the chart's painter draws it (screen or
	 * print colors).
	 */
	static void install(ChartValueAxis axis, ChartWindowConfig config, ChartPainter painter) {
		Color color = painter.getColor(config.getLabelColor());
		axis.setLabelPaint(color);
		axis.setTickLabelPaint(color);
	}
}
