/*
 * A date tick unit that steps by day, week, month or quarter along a trading calendar instead of
 * by a fixed length. addToDate moves the calendar field to the start of the next period, and
 * alignDate then snaps that time to a bar from the series. Days without trading or without data
 * are skipped.
 */
package com.ib.chart.charting.axis;

import solleza.data.Bar;
import solleza.data.TickUnitType;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import jutils.CalendarUtils;

import org.jfree.chart.axis.DateTickUnit;

public class DateTickUnitCalendar extends DateTickUnit {
	private final TradingCalendarAxis	series;
	private final GregorianCalendar		calendar;
	private final TickUnitType			unit;

	public TickUnitType getType() {
		return unit;
	}

	public DateTickUnitCalendar(TickUnitType unit, DateFormat formatter, TradingCalendarAxis series) {
		// The superclass is given a fixed one-day unit; the real stride comes from the unit field
		// in addToDate.
		super(DateTickUnit.DAY, 1, DateTickUnit.DAY, 1, formatter);
		this.unit = unit;
		this.series = series;
		calendar = new GregorianCalendar(formatter.getTimeZone());
	}

	Date alignDate(long time) {
		Bar day = series.findDay(time);
		if (day == null)
			return new Date(time);

		if (series.isDaily()) {
			if (day.isTradingDay()) {
				return new Date(day.getEndTime());
			} else {
				// Non-trading days are skipped by retrying 86,400,000 ms later, so a run of
				// holidays moves the tick to the end of the next trading day.
				return alignDate(time + 24 * 3600000);
			}
		}

		if (day.getStartTime() == Long.MAX_VALUE) {
			// no data, do not match here
			return alignDate(time + 24 * 3600000);
		}

		long t = day.getStartTime();

		// Example: an end time in a zone with offset -18,000,000 ms (UTC-5) gives t equal to the
		// end time plus 5 hours.
		if (day.getStartTime() < day.getEndTime()) {
			// draw at the end of the session
			t = day.getEndTime() - calendar.getTimeZone().getOffset(day.getEndTime());
		} else if (series.isSubDaily()) {
			// times not on a day boundary are shifted back by the series margin
			t = (t % (24 * 60 * 60 * 1000)) == 0 ? t : t - series.getMargin();
		}

		return new Date(t);
	}

	/*
	 * @see org.jfree.chart.axis.DateTickUnit#addToDate(java.util.Date)
	 */
	@Override
	public Date addToDate(Date base) {
		if (base == null)
			return null;

		final long baseTime = base.getTime();
		calendar.setTimeInMillis(baseTime);
		if (series.isDaily()) {
			CalendarUtils.normalize(calendar);

		}

		if (unit == TickUnitType.DAY) {
			calendar.add(Calendar.DAY_OF_YEAR, 1);
			return alignDate(calendar.getTimeInMillis());
		}

		if (unit == TickUnitType.WEEK) {
			calendar.add(Calendar.WEEK_OF_YEAR, 1);
			calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY); // always sunday
			return alignDate(calendar.getTimeInMillis());
		}

		if (unit == TickUnitType.QUARTER) {
			calendar.add(Calendar.MONTH, 3);
			calendar.set(Calendar.DATE, 1); // always 1st
			return alignDate(calendar.getTimeInMillis());
		}

		// monthly now
		if (unit == TickUnitType.MONTH) {
			calendar.add(Calendar.MONTH, 1);
			calendar.set(Calendar.DATE, 1); // always 1st
		}

		// Units other than day, week, month or quarter arrive here with only the optional
		// normalization applied, so alignDate works from the base time itself.
		return alignDate(calendar.getTimeInMillis());
	}

}
