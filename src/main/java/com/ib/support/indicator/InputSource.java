package com.ib.support.indicator;

/**
 * The data an indicator is computed from: the chart's bars or the ticks.
 */
public enum InputSource {
	BAR, TICK
}
