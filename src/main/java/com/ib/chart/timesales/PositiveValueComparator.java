/*
 * Matches a record when StringUtils.isValid accepts its bid price, so PredicateComparator ranks
 * that record 2 rather than 1.
 */
package com.ib.chart.timesales;

import jutils.StringUtils;

class PositiveValueComparator extends PredicateComparator {
	final TimeSalesTableModel owner;

	PositiveValueComparator(TimeSalesTableModel owner) {
		super(null);
		this.owner = owner;
	}

	@Override
	protected boolean matches(TimeSalesRecord2 timesalesrecord) {
		return StringUtils.isValid(timesalesrecord.getBidPrice());
	}
}
