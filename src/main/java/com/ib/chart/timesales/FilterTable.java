package com.ib.chart.timesales;

import java.util.Comparator;

/**
 * Orders the Long times of a UniqueTimeSet, earliest first.
 */
public class FilterTable implements Comparator {

	public int compare(Object first, Object second) {
		long a = ((Long) first).longValue();
		long b = ((Long) second).longValue();
		return a < b ? -1 : (a == b ? 0 : 1);
	}
}
