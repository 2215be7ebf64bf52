package com.ib.chart.charting.axis;

/**
 * An open or a close of trading: the time it happens and the day it belongs to. Spans sort by
 * time, a close before an open at the same time; equal spans have the same day, time and kind.
 */
public class PeriodSpan implements Comparable<PeriodSpan> {
	private final long dayTime;
	private final long time;
	private final boolean open;

	public PeriodSpan(long dayTime, long time, boolean open) {
		this.dayTime = dayTime;
		this.time = time;
		this.open = open;
	}

	public long getDayTime() {
		return dayTime;
	}

	public long getTime() {
		return time;
	}

	public boolean isOpen() {
		return open;
	}

	public int compareTo(PeriodSpan other) {
		if (time != other.time) {
			return time < other.time ? -1 : 1;
		}
		if (open != other.open) {
			return open ? 1 : -1;
		}
		return Long.compare(dayTime, other.dayTime);
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof PeriodSpan)) {
			return false;
		}
		PeriodSpan other = (PeriodSpan) o;
		return dayTime == other.dayTime && time == other.time && open == other.open;
	}

	@Override
	public int hashCode() {
		return (int) (dayTime ^ (dayTime >>> 32)) * 31 + (int) (time ^ (time >>> 32)) * 2 + (open ? 1 : 0);
	}

	@Override
	public String toString() {
		return (open ? "open " : "close ") + time;
	}
}
