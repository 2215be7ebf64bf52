package com.ib.chart.charting.plot;

public class HMDSPlot {
	/** The kinds of plot a chart stacks: prices, volume, the price histogram and indicators. */
	public static enum Type {
		PRIMARY, VOLUME, HISTOGRAM, INDICATOR
	}
}
