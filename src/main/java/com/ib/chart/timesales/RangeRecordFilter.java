package com.ib.chart.timesales;

import jtable.basic.ColumnTableModel;

/**
 * Finds the first record whose time equals timestamp and passes the filter, and also tracks the
 * last record seen before one is found.
 */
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

	public boolean accept(ColumnTableModel columntablemodel, TimeSalesRecord2 timesalesrecord, Object object) {
		boolean flag = TimeSalesRecord2.sentinelFlag;
		boolean accepted = false;
		boolean bool = this.matchesFilter(timesalesrecord);
		// Once first is set, both checks return false, so nothing further is accepted or tracked.
		if (!flag) {
			if (bool) {
				this.first = timesalesrecord;
				accepted = true;
				return accepted;
			}
			bool = this.isWithinTime(timesalesrecord);
		}
		if (flag)
			return bool;
		if (bool)
			this.last = timesalesrecord;
		return accepted;
	}

	/**
	 * Until first is found, this is true for records at or before timestamp.
	 */
	private boolean isWithinTime(TimeSalesRecord2 timesalesrecord) {
		boolean flag = TimeSalesRecord2.sentinelFlag;
		TimeSalesRecord2 candidate = this.first;
		if (!flag) {
			if (candidate != null)
				return false;
			candidate = timesalesrecord;
		}
		long recordTime = candidate.getTimestamp();
		int comparison = recordTime < timestamp ? -1 : (recordTime == timestamp ? 0 : 1);
		if (flag)
			return (comparison & 1) != 0;
		return comparison <= 0;
	}

	/**
	 * A null filter accepts every record that has the exact timestamp.
	 */
	private boolean matchesFilter(TimeSalesRecord2 timesalesrecord) {
		boolean flag = TimeSalesRecord2.sentinelFlag;
		RangeRecordFilter self = this;
		if (!flag) {
			if (self.first != null)
				return false;
			self = this;
		}
		if (!flag) {
			if (self.timestamp != timesalesrecord.getTimestamp())
				return false;
			self = this;
		}
		RecordPredicate predicate = self.filter;
		if (!flag) {
			if (predicate == null)
				return true;
			predicate = this.filter;
		}
		boolean bool = predicate.test(timesalesrecord);
		if (flag)
			return bool;
		if (bool)
			return true;
		return false;
	}
}
