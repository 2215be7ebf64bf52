/*
 * Hands out distinct times by bumping a requested time until it is absent from the set, then
 * adding it; the set is trimmed once it holds more than PRUNE_SIZE entries.
 */
package com.ib.chart.timesales;

import java.util.TreeSet;

public class UniqueTimeSet extends TreeSet {
	private static final int PRUNE_SIZE = 10;
	private static final int MAX_GAP = 3000;

	public UniqueTimeSet() {
		super(new FilterTable());
	}

	public long nextUniqueTime(long timestamp) {
		boolean sentinel = TimeSalesRecord2.sentinelFlag;
		boolean adjusted = false;
		Long value = new Long(timestamp);
		// Step forward until the time is not yet in the set
		while (true) {
			// With 100 and 101 already present, a request for 100 returns 102 and marks the call
			// as adjusted, which later skips pruning.
			if (this.contains(value)) {
				timestamp++;
				value = new Long(timestamp);
				adjusted = true;
				if (sentinel)
					break;
				continue;
			}
			this.add(value);
			break;
		}
		int count = this.size();
		if (!sentinel) {
			if (count <= PRUNE_SIZE)
				return timestamp;
			count = adjusted ? 1 : 0;
		}

		// With sentinelFlag false, pruning runs only when the set has grown past 10 and the time
		// was not bumped. If the new time is the largest, the smallest is dropped, and the next
		// smallest is dropped too when it lies more than MAX_GAP below the new time. Example:
		// holding 100 to 109, a request for 200 adds it, removes 100, and keeps 101, since 200 -
		// 101 = 99.
		if (count == 0) {
			Long last = (Long) this.last();
			Long toRemove;
			if (sentinel)
				toRemove = value;
			else {
				if (!value.equals(last))
					return timestamp;
				toRemove = (Long) this.first();
			}
			this.remove(toRemove);
			Long first = (Long) this.first();
			long diff = timestamp - first;
			if (sentinel)
				return diff;
			if (diff > MAX_GAP)
				this.remove(first);
		}
		return timestamp;
	}
}
