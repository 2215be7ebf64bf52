/*
 * Keeps the latest record whose precomputed before flag is set and reports it as both first and
 * last; accept returns that flag, and with sentinelFlag true it still answers but stores nothing.
 */
package com.ib.chart.timesales;

import jtable.basic.ColumnTableModel;

class RecordSelector implements TimeSalesModel {
	private TimeSalesRecord2 match;

	public TimeSalesRecord2 getFirst() {
		return match;
	}

	public TimeSalesRecord2 getLast() {
		return match;
	}

	public boolean accept(ColumnTableModel columnTableModel, TimeSalesRecord2 record, Object context) {
		boolean before = record.isBefore();
		boolean result = before;
        if (!TimeSalesRecord2.sentinelFlag) {
            if (result)
                this.match = record;
            result = before;
        }
		return result;
	}
}
