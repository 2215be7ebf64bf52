package com.ib.chart.charting.axis;

import java.awt.Color;

import javax.swing.BoundedRangeModel;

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

	/**
	 * The time axis follows the chart's view: it is refreshed when the view's target range or its
	 * scroll position changes.
	 */
	static void register(TradingDayAxis axis, BoundedRangeModel target, BoundedRangeModel move) {
		if (target != null) {
			target.addChangeListener(e -> axis.refresh());
		}
		if (move != null && move != target) {
			move.addChangeListener(e -> axis.refresh());
		}
	}
}
