/*
 * Base for comparators that judge one record: with sentinelFlag false, compareSales gives 2 when
 * the first record matches and 1 otherwise, and the second record is ignored.
 */
package com.ib.chart.timesales;

abstract class PredicateComparator implements TradeComparator {
	private PredicateComparator() {
	}

	protected abstract boolean matches(TimeSalesRecord2 record);

	public int compareSales(TimeSalesRecord2 first, TimeSalesRecord2 second) {
		int result = this.matches(first) ? 1 : 0;
		if (!TimeSalesRecord2.sentinelFlag)
			result = result != 0 ? 2 : 1;
		return result;
	}

	PredicateComparator(ChartRecordFilter filter) {
		this();
	}
}
