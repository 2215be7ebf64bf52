/*
 * Base for comparators that weigh a pair of records: the first must pass matches, and the second
 * is checked with matches or, failing that, matchesRecord.
 */
package com.ib.chart.timesales;

abstract class TwoRecordComparator extends PredicateComparator {
	private TwoRecordComparator() {
		super(null);
	}

	protected abstract boolean matchesRecord(TimeSalesRecord2 record);

	protected abstract boolean isBetter(TimeSalesRecord2 record, TimeSalesRecord2 other);

	/**
	 * With sentinelFlag false: no second record gives 2 if the first matches, else 1; an unmatched
	 * first gives 1; a second passing neither check gives 2; otherwise isBetter(first, second)
	 * picks 2 or 1. With the flag set it returns only 1 or 0 for the first.
	 */
	@Override public int compareSales(TimeSalesRecord2 first, TimeSalesRecord2 second) {
		boolean sentinel = TimeSalesRecord2.sentinelFlag;
		boolean firstMatches = false;
		firstMatches = this.matches(first);
		if (!sentinel) {
			if (second == null)
				return firstMatches ? 2 : 1;
			if (!firstMatches)
				return 1;
			boolean secondMatches = this.matches(second);
			if (!secondMatches)
				secondMatches = this.matchesRecord(second);
			if (!secondMatches)
				return 2;
			return this.isBetter(first, second) ? 2 : 1;
		}
		return firstMatches ? 1 : 0;
	}

	TwoRecordComparator(ChartRecordFilter filter) {
		this();
	}
}
