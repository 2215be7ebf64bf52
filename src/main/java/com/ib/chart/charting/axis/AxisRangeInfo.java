package com.ib.chart.charting.axis;

import org.jfree.data.Range;
import org.jfree.data.RangeInfo;

/**
 * The value range of an axis as JFreeChart range info: the bounds the axis currently shows.
 */
public class AxisRangeInfo implements RangeInfo {
	private final ChartValueAxis axis;

	public AxisRangeInfo(ChartValueAxis axis) {
		this.axis = axis;
	}

	public double getRangeLowerBound(boolean includeInterval) {
		return axis.getLowerBound();
	}

	public double getRangeUpperBound(boolean includeInterval) {
		return axis.getUpperBound();
	}

	public Range getRangeBounds(boolean includeInterval) {
		return axis.getRange();
	}
}
