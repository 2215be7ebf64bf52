package com.ib.support.indicator;

/**
 * How a series takes part in a chart: a placeholder only reserves room on the time axis.
 */
public enum SeriesOptions {
	PLACEHOLDER
}
