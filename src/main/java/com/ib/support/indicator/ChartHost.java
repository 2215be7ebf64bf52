package com.ib.support.indicator;

/**
 * What indicators may assume of the chart that hosts them.
 */
public class ChartHost {

	/**
	 * A value is valid when it is a finite number and not Double.MAX_VALUE, which charts use to
	 * mark a missing value.
	 */
	public static boolean isValid(double value) {
		return !Double.isNaN(value) && !Double.isInfinite(value) && value != Double.MAX_VALUE;
	}
}
