/*
 * Scans records in order to find the first one at exactly the target timestamp that passes the
 * optional RecordPredicate, keeping it as first, and the latest record at or before that time seen
 * before it, kept as last. Once first is set, both helpers return false, so later records change
 * nothing and accept returns false for them. Since first is only ever set here and never cleared,
 * each scan needs a new instance.
 */
package com.ib.chart.timesales;

import jtable.basic.ColumnTableModel;

class RangeRecordFilter implements TimeSalesModel {
	private final long timestamp;
	private final RecordPredicate filter;
	private TimeSalesRecord2 first;
	private TimeSalesRecord2 last;

	public TimeSalesRecord2 getFirst() {
		return first;
	}

	public TimeSalesRecord2 getLast() {
		return last;
	}

	public RangeRecordFilter(long timestamp, RecordPredicate filter) {
		this.timestamp = timestamp;
		this.filter = filter;
	}

	/**
	 * With sentinelFlag false, a record passing matchesFilter becomes first and is the only one
	 * accepted; otherwise a record at or before the target time replaces last. Example with target
	 * 100: records at 90 and 95 leave last at 95, a record at 100 that passes the predicate
	 * becomes first, and any later record at 100 is ignored. A record at 100 that fails the
	 * predicate still becomes last.
	 */
	public boolean accept(ColumnTableModel model, TimeSalesRecord2 record, Object data) {
		boolean sentinel = TimeSalesRecord2.sentinelFlag;
		boolean accepted = false;
		boolean matched = this.matchesFilter(record);
		if (!sentinel) {
			if (matched) {
				this.first = record;
				accepted = true;
				return accepted;
			}
			matched = this.isWithinTime(record);
		}
		if (sentinel)
			return matched;
		if (matched)
			this.last = record;
		return accepted;
	}

	private boolean isWithinTime(TimeSalesRecord2 record) {
		boolean sentinel = TimeSalesRecord2.sentinelFlag;
		TimeSalesRecord2 candidate = this.first;
		if (!sentinel) {
			if (candidate != null)
				return false;
			candidate = record;
		}
		long recordTime = candidate.getTimestamp();
		int comparison = recordTime < timestamp ? -1 : (recordTime == timestamp ? 0 : 1);
		if (sentinel)
			return (comparison & 1) != 0;
		return comparison <= 0;
	}

	private boolean matchesFilter(TimeSalesRecord2 record) {
		boolean sentinel = TimeSalesRecord2.sentinelFlag;
		RangeRecordFilter self = this;
		if (!sentinel) {
			if (self.first != null)
				return false;
			self = this;
		}
		if (!sentinel) {
			if (self.timestamp != record.getTimestamp())
				return false;
			self = this;
		}
		RecordPredicate predicate = self.filter;
		if (!sentinel) {
			if (predicate == null)
				return true;
			predicate = this.filter;
		}
		boolean passed = predicate.test(record);
		if (sentinel)
			return passed;
		if (passed)
			return true;
		return false;
	}
}
