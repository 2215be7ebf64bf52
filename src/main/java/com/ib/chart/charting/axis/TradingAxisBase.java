package com.ib.chart.charting.axis;

import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.jfree.chart.axis.Timeline;

/**
 * A timeline that leaves out the suppressed (non-trading) periods: a timeline value is the
 * trading time, in milliseconds, from the axis start. Durations are counted in units of the
 * resolution.
 */
public class TradingAxisBase implements Timeline {
	private final long resolution;
	private long axisStart;
	/** Suppressed periods, start to end, disjoint and sorted. */
	private final TreeMap<Long, Long> suppressed = new TreeMap<>();

	public TradingAxisBase(long resolution) {
		this.resolution = resolution;
	}

	public long getResolution() {
		return resolution;
	}

	public long getAxisStart() {
		return axisStart;
	}

	public void setAxisStart(long axisStart) {
		this.axisStart = axisStart;
	}

	/** Leaves out the day that begins at dayStart. */
	public void suppressDay(long dayStart) {
		suppressPeriod(dayStart, dayStart + 86400000L);
	}

	/** Leaves out the time from start to end, merged with the periods it touches. */
	public void suppressPeriod(long start, long end) {
		if (end <= start) {
			return;
		}
		Map.Entry<Long, Long> before = suppressed.floorEntry(start);
		if (before != null && before.getValue() >= start) {
			start = before.getKey();
			end = Math.max(end, before.getValue());
			suppressed.remove(before.getKey());
		}
		for (Iterator<Map.Entry<Long, Long>> it = suppressed.tailMap(start, true).entrySet().iterator(); it.hasNext();) {
			Map.Entry<Long, Long> next = it.next();
			if (next.getKey() > end) {
				break;
			}
			end = Math.max(end, next.getValue());
			it.remove();
		}
		suppressed.put(start, end);
	}

	public boolean isSuppressed(long time) {
		Map.Entry<Long, Long> entry = suppressed.floorEntry(time);
		return entry != null && time < entry.getValue();
	}

	/** The trading time, in units of the resolution, from start to end. */
	public long tradingDuration(long start, long end) {
		return tradingMillis(start, end) / resolution;
	}

	/** Forgets the suppressed periods. */
	protected void resetState() {
		suppressed.clear();
	}

	public void dispose() {
		resetState();
	}

	private long tradingMillis(long start, long end) {
		if (end <= start) {
			return 0;
		}
		long length = end - start;
		Map.Entry<Long, Long> first = suppressed.floorEntry(start);
		Long from = first != null ? first.getKey() : start;
		for (Map.Entry<Long, Long> entry : suppressed.subMap(from, true, end, false).entrySet()) {
			long lower = Math.max(start, entry.getKey());
			long upper = Math.min(end, entry.getValue());
			if (upper > lower) {
				length -= upper - lower;
			}
		}
		return length;
	}

	public long toTimelineValue(long millisecond) {
		return millisecond >= axisStart ? tradingMillis(axisStart, millisecond) : -tradingMillis(millisecond, axisStart);
	}

	public long toTimelineValue(Date date) {
		return toTimelineValue(date.getTime());
	}

	public long toMillisecond(long timelineValue) {
		if (timelineValue >= 0) {
			// walk forward from the axis start, stepping over each suppressed period on the way
			long time = axisStart;
			long left = timelineValue;
			Map.Entry<Long, Long> entry = suppressed.floorEntry(time);
			if (entry != null && time < entry.getValue()) {
				time = entry.getValue();
			}
			for (Map.Entry<Long, Long> next : suppressed.tailMap(time, false).entrySet()) {
				if (next.getKey() - time >= left) {
					break;
				}
				left -= next.getKey() - time;
				time = next.getValue();
			}
			return time + left;
		}
		// walk backward from the axis start
		long time = axisStart;
		long left = -timelineValue;
		for (Map.Entry<Long, Long> prev : suppressed.headMap(time, false).descendingMap().entrySet()) {
			long upper = Math.min(prev.getValue(), time);
			if (time - upper >= left) {
				break;
			}
			left -= time - upper;
			time = prev.getKey();
		}
		return time - left;
	}

	public boolean containsDomainValue(long millisecond) {
		return !isSuppressed(millisecond);
	}

	public boolean containsDomainValue(Date date) {
		return containsDomainValue(date.getTime());
	}

	public boolean containsDomainRange(long fromMillisecond, long toMillisecond) {
		return tradingMillis(fromMillisecond, toMillisecond) == toMillisecond - fromMillisecond
				&& containsDomainValue(fromMillisecond);
	}

	public boolean containsDomainRange(Date fromDate, Date toDate) {
		return containsDomainRange(fromDate.getTime(), toDate.getTime());
	}

	/** The suppressed periods (the timeline's exceptions), start to end, in order. */
	public java.util.List<org.jfree.data.Range> getExceptions() {
		java.util.List<org.jfree.data.Range> result = new java.util.ArrayList<org.jfree.data.Range>();
		for (Map.Entry<Long, Long> entry : suppressed.entrySet()) {
			result.add(new org.jfree.data.Range(entry.getKey(), entry.getValue()));
		}
		return result;
	}
}
