package com.ib.support.indicator;

import belvalio.chart.GraphKey;

/**
 * The data set a chart series draws: one line of an indicator graph, with the indicator that
 * computes it and the key of its graph. The chart's own series have no indicator.
 */
public class IndicatorLine {
	private final solleza.indicator.Indicator indicator;
	private final GraphKey key;

	public IndicatorLine(solleza.indicator.Indicator indicator, GraphKey key) {
		this.indicator = indicator;
		this.key = key;
	}

	/** The indicator of the line, or null for a series of the chart's own. */
	public solleza.indicator.Indicator getIndicator() {
		return indicator;
	}

	public GraphKey getKey() {
		return key;
	}
}
