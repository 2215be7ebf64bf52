/*
 * Ranks a sale by the first record's bid size against a signed threshold and ignores the second
 * record; with sentinelFlag false the result is 1 or 3.
 */
package com.ib.chart.timesales;

class ThresholdComparator implements TradeComparator {
	final int threshold;
	final TimeSalesTableModel owner;

	ThresholdComparator(TimeSalesTableModel owner, int threshold) {
		this.owner = owner;
		this.threshold = threshold;
	}

	/**
	 * A positive threshold gives 1 for a bid size at or above it, else 3: threshold 100 gives 1
	 * for 150 and 3 for 50. A zero or negative threshold tests against its negation the other way
	 * round: threshold -100 gives 3 for 150 and 1 for 100, and threshold 0 gives 3 for any
	 * positive size.
	 */
	public int compareSales(TimeSalesRecord2 first, TimeSalesRecord2 second) {
        boolean sentinelFlag = TimeSalesRecord2.sentinelFlag;
		long bidSize = first.getBidSize();
		int comparison = threshold;
		if (sentinelFlag || !(comparison > 0)) {
			comparison = threshold;
			if (!sentinelFlag) {
				if (comparison > 0)
					return 3;
				long negThreshold = -threshold;
				comparison = bidSize < negThreshold ? -1 : bidSize == negThreshold ? 0 : 1;
			}
			return sentinelFlag ? comparison : comparison > 0 ? 3 : 1;
		}
		long positiveThreshold = threshold;
		comparison = bidSize < positiveThreshold ? -1 : bidSize == positiveThreshold ? 0 : 1;
		return sentinelFlag ? comparison : comparison >= 0 ? 1 : 3;
	}
}
