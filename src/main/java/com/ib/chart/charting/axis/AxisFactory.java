package com.ib.chart.charting.axis;

import java.awt.Color;

import org.jfree.chart.axis.ValueAxis;

import chart.settings.ChartWindowConfig;
import com.ib.chart.charting.ChartModel;
import com.ib.chart.charting.ChartPainter;
import com.ib.chart.charting.rendering.RenderingContext;

import belvalio.chart.TwsGraphSettings;
import cybezo.data.series.SeriesChangeRelay;
import jclient.Contract2;

public class AxisFactory {

	/** Paints an extra plot's axis label and tick labels in the window's label colour, as the chart's own axes are. */
	public static void configureAxis(ValueAxis axis, ChartWindowConfig config, ChartPainter painter) {
		Color color = painter.getColor(config.getLabelColor());
		axis.setLabelPaint(color);
		axis.setTickLabelPaint(color);
	}

	/** The price axis of the main plot (dataset 0), in the prices of the chart's contract. */
	public ChartValueAxis createPrimaryAxis(RenderingContext context, ChartModel chart, SeriesChangeRelay seriesListener) {
		return configured(new PriceAxis(0, chart.getContract(), chart, null));
	}

	/** The second price axis (index 1), in the prices of the contract of the graphs drawn against it. */
	public ChartValueAxis createDualAxis(TwsGraphSettings settings, Contract2 contract, ChartModel chart) {
		return configured(new PriceAxis(1, contract, chart, null));
	}

	/** The axis with its own tick units and range rules (ChartValueAxis.configureAxis). */
	private static ChartValueAxis configured(ChartValueAxis axis) {
		axis.configureAxis();
		return axis;
	}
}
