package com.ib.chart.charting.axis;

import com.ib.chart.data.WeekSchedule;

import feature.timerange.SessionList;
import feature.timerange.TimeRange;

import solleza.data.Bar;
import solleza.data.TickUnitType;
import solleza.settings.ContentRefreshTask;
import solleza.settings.TimePeriod;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Level;

import chart.settings.ChartWindowConfig;

import jutils.CalendarRules;
import jutils.CalendarTime;
import jutils.ChartLogWriter;
import jutils.ChartLogWriter.DebugArea;
import jutils.DebugLog;
import jutils.StringUtils;
import jutils.opt.Memo;

import org.jfree.data.Range;

/**
 * Time axis built from contiguous calendar days, each a Bar, plus per-key lists of open/close
 * period spans. The gaps between each open and its next close, unioned over all keys, become
 * non-trading ranges that can be suppressed on the axis.
 */
public class TradingCalendarAxis extends TradingAxisBase {
	// Day of the most recent open; closes are attached to this day
	private long openTime = Long.MIN_VALUE;

	/**
	 * Per key, the open and close spans in arrival order; buildNonTradingRanges sorts each list in
	 * place.
	 */
	private final Map<String,List<PeriodSpan>> periodsByKey = new HashMap<>();
	/**
	 * Per key and per day-open time, the spans that came from a calendar and not from data, so
	 * they can be removed from periodsByKey when real data arrives or the approximation is
	 * rebuilt.
	 */
	private final Map<String,Map<Long,List<PeriodSpan>>> approximationsByKey = new HashMap<>();

	protected final Vector<Bar> days = new Vector<Bar>();  // Contiguous trading days.

	private com.ib.chart.data.RangeSet nonTradingRanges;

	private final ChartWindowConfig windowConfig;

	private final Memo memo = new Memo();

	private final long threshold;
	private final long interval;
	private final boolean suppressGaps;	// Suppresses whole non-trading days on daily axes; also disables the half-interval margin
	private final boolean alignToInterval;	// Aligns gap boundaries to interval boundaries if they fall within an interval
	protected long margin;

	protected long getInterval() {
		return interval;
	}

	public TradingCalendarAxis(boolean suppressGaps,
							   long interval, long threshold,
							   boolean alignToInterval, ChartWindowConfig windowConfig) {
		// Daily intervals get a day-sized base resolution; every other interval gets one minute.
		super(interval == 86400000L ? 86400000L : 60000L);
		this.interval = interval;
		this.suppressGaps = suppressGaps;
		this.threshold = threshold;
		this.alignToInterval = alignToInterval;
		this.windowConfig = windowConfig;
	}

	public Bar getFirstDay() {
		return days.isEmpty() ? null : days.firstElement();
	}

	public Bar getLastDay() {
		return days.isEmpty() ? null : days.lastElement();
	}

	/** Some day of the axis holds data: its open is known. */
	public boolean hasData() {
		for (Bar day : days) {
			if (day.getOpen() != Long.MAX_VALUE)
				return true;
		}
		return false;
	}

	/**
	 * Merges trading days from the source axis into this axis.
	 *
	 * @param srcAxis trading axis to merge
	 */
	public void mergeFrom(TradingCalendarAxis srcAxis) {
		// Copied bars are appended without sorting or dedup, so the days this axis already has
		// must lie before the source's days to keep the binary searches valid.
		for (Bar srcBar : srcAxis.days) {
			Bar bar = srcBar.copy();
			bar.setApproximate(true);
			days.add(bar);
		}
		for (String hashKey : srcAxis.periodsByKey.keySet()) {
			List<PeriodSpan> periods = srcAxis.periodsByKey.get(hashKey);
			getPeriods(hashKey).addAll(periods);
		}
		// Every merged span, including data-based ones, is registered as an approximation, so it
		// can later be dropped by day.
		registerPeriods();
		setAxisStart(srcAxis.getAxisStart());
	}

	/**
	 * Copies the days of the source axis as approximated days and adds a whole-day
	 * period under the given key for each of its trading days.
	 */
	public void mergeFromKeyed(TradingCalendarAxis srcAxis, String hashKey) {
		for (Bar srcBar : srcAxis.days) {
			Bar bar = new Bar(srcBar.getDayStart());
			bar.setApproximate(true);
			days.add(bar);
			if (srcBar.isTradingDay()) {
				// The trading day is approximated as midnight to midnight: open at the day start
				// and close 86400000 ms later.
				addOpen(srcBar.getDayStart(), srcBar.getDayStart(), hashKey, true);
				addClose(srcBar.getDayStart() + 86400000L, hashKey, true);
			}
		}
		// Throws if the source axis had no days and this axis is also empty.
		setAxisStart(getFirstDay().getDayStart());
	}

	/**
	 * Refines approximated days using calendar information, skipping known trading days.
	 */
	public void refineApproximation(WeekSchedule weekCal, String hashKey) {
		DebugLog.log(ChartLogWriter.DebugArea.ZOOM, Level.FINER, logId(), "Refining approximation", hashKey, weekCal);
		if (days.isEmpty() || weekCal == null) {
			return;
		}
		// Old approximations for this key are dropped before the approximate days are rebuilt from
		// the schedule.
		removeApproximations(hashKey);
		CalendarTime cal = CalendarTime.of(0);
		for (Bar day : days) {
			int dow = -1;
			if (day.isApproximate()) {
				cal.setTimeInMillis(day.getDayStart());
				dow = cal.get(Calendar.DAY_OF_WEEK);
				// The flag is cleared before the spans are added, so this loop rebuilds each
				// approximate day only once.
				day.clearApproximation();
				addApproximatedDay(day, hashKey, weekCal.getDay(dow), weekCal.dayOffsetMillis(dow));
			}
		}
		addTailPeriod(hashKey, weekCal);
		setAxisStart(getFirstDay().getOpen());
	}

	/** Adds the specified trading day's trading period using given calendar. */
	private void addApproximatedDay(Bar day, String hashKey, SessionList schedule, long dayOffsetMillis) {
		if (schedule.isEmpty())
			return;
		// Get day's GMT-rooted time, to which we will add open/close minutes-from-midnight as reported
		long dayTime = schedule.getStartMillis() - schedule.getStartMillis() % 86400000L;
		Date dstQuestion = new Date(day.getDayStart());
		// Shifts the schedule's times onto this bar's day, with the schedule's own offset for that
		// weekday taken out.
		long dayOffset = dayTime - day.getDayStart() - dayOffsetMillis;
		DebugLog.log(ChartLogWriter.DebugArea.ZOOM, Level.FINEST, logId(), "Adding approximated trading day",
				CalendarTime.of(day.getDayStart()).format(), dayOffsetMillis, CalendarTime.of(schedule.getStartMillis()), schedule);
		for (int i = 0; i < schedule.size(); i++) {
			TimeRange range = schedule.get(i);
			long startTime = range.getStartMillis() - dayOffset;
			long endTime = range.getEndMillis() - dayOffset;
			// Daylight time is tested at this bar's day start, not at the schedule date, so a day
			// in DST has its times moved one DST saving earlier.
			boolean isDSTroom = range.getZone().inDaylightTime(dstQuestion);
			if (isDSTroom) {
				startTime -= range.getZone().getDSTSavings();
				endTime -= range.getZone().getDSTSavings();
			}
			DebugLog.log(ChartLogWriter.DebugArea.ZOOM, Level.FINEST, logId(), "Adding approximated trading time based on",
						 CalendarTime.of(range.getStartMillis()), CalendarTime.of(range.getEndMillis()),
						 startTime, endTime,
						 range.isDaylight(), isDSTroom);
			addOpen(day.getDayStart(), startTime, hashKey, true);
			addClose(endTime, hashKey, true);
		}
	}

	public void addHeadPeriod(int tradingDays, boolean late, String hashCode, WeekSchedule cal) {
		Bar firstDay = getFirstDay();
		DebugLog.log(ChartLogWriter.DebugArea.ZOOM, Level.FINER, logId(), "Adding available period to head", tradingDays, firstDay);
		if (firstDay == null) {
			return;
		}
		int daysAdded = 0;
		CalendarTime calendar = CalendarTime.of(firstDay.getDayStart());

		// Add days to extend to the requested trading days length; when late, only trading days count
		while (daysAdded < tradingDays) {
			calendar.add(Calendar.DAY_OF_YEAR, -1);
			if (addCalendarDay(calendar, hashCode, cal)) {
				daysAdded++;
			} else if (!late) {
				daysAdded++;
			}
		}

		// Remove non-trading days from head of axis
		while (!getFirstDay().isTradingDay()) {
			DebugLog.log(ChartLogWriter.DebugArea.ZOOM, Level.FINEST, logId(), "Removing non-trading day from head", getFirstDay());
			days.remove(0);
		}

		setAxisStart(getFirstDay().getOpen());
	}

	public void addTailPeriod(String hashKey, WeekSchedule cal) {
		Bar lastDay = getLastDay();
		Bar nowDay = new Bar(CalendarTime.now().getTimeInMillis());
		DebugLog.log(ChartLogWriter.DebugArea.ZOOM, Level.FINER, logId(), "Adding available period to tail", lastDay, nowDay);
		if (lastDay == null)
			return;

		CalendarTime calendar = CalendarTime.of(lastDay.getDayStart());
		// Adds days from the last day up to today, so the tail reaches the current date.
		while (calendar.getTimeInMillis() < nowDay.getDayStart()) {
			calendar.add(Calendar.DAY_OF_YEAR, 1);
			addCalendarDay(calendar, hashKey, cal);
		}

		// Remove non-trading days from tail of axis
		while (!getLastDay().isTradingDay()) {
			Bar removedDay = getLastDay();
			DebugLog.log(ChartLogWriter.DebugArea.ZOOM, Level.FINEST, logId(), "Removing non-trading day from tail", removedDay);
			days.remove(days.size() - 1);
			// The span of a removed day is dropped as well, so no period is left pointing at a day
			// that is gone.
			removeApproximation(hashKey, removedDay.getDayStart());
		}
		trimUnstartedTail(hashKey);
	}

	private void trimUnstartedTail(String hashKey) {
		Bar lastDay = getLastDay();
		// Throws when the tail loop has removed every day. A bar with no open reports
		// Long.MAX_VALUE here and is removed too.
		if (lastDay.getOpen() > CalendarTime.now().getTimeInMillis()) {
			DebugLog.log(ChartLogWriter.DebugArea.ZOOM, Level.FINEST, logId(), "Removing trading day not yet started from tail", lastDay);
			days.remove(days.size() - 1);
			removeApproximation(hashKey, lastDay.getDayStart());
		}
	}

	private boolean addCalendarDay(CalendarTime calendar, String hashKey, WeekSchedule weekCal) {
		// Without a schedule, days after one day before now are not added
		long dataTime = calendar.getTimeInMillis();
		// Without a schedule, days later than 24 hours before now are not added and do not count
		// as trading days.
		if( dataTime > CalendarTime.now().getTimeInMillis() - 86400000L && weekCal == null)
			return false;

		// Add the day and mark it as approximated
		Bar day = findOrInsertDay(dataTime);
		day.setApproximate(true);
		boolean tradingDay = CalendarRules.isTradingDay(calendar);

		if (weekCal == null) {
			// Approximate a trading day as the whole day
			if (tradingDay) {
				addOpen(dataTime, dataTime, hashKey, true);
				addClose(dataTime + 86400000L, hashKey, true);
			}
		} else {
			int dow = calendar.get(Calendar.DAY_OF_WEEK);
			addApproximatedDay(day, hashKey, weekCal.getDay(dow), weekCal.dayOffsetMillis(dow));
		}
		return tradingDay;
	}

	private void insertTradingDay(Bar bar, int insertionIndex) {
		DebugLog.log(ChartLogWriter.DebugArea.QUERY_RESPONSE, Level.FINER, logId(), "Adding trading day", bar);
		// The binary search encodes the insertion point p as -p-1, so this test is p == 0: the new
		// day goes before all others.
		if (-insertionIndex - 1 == 0) {
			if (days.size() != 0) {
				long firstTime = days.firstElement().getDayStart();
				// Fills the gap with empty bars so days stays one bar per calendar day. For
				// example, a bar three days before the first gets two filler bars.
				for (int i = 1, daysToFirst = (int)((firstTime - bar.getDayStart()) / 86400000L); i < daysToFirst; i++)
					days.add(0, new Bar(firstTime - i * 86400000L));
			}
			days.add(0, bar);
			setAxisStart(bar.getOpen() != Long.MAX_VALUE ? bar.getOpen() : bar.getDayStart());
			return;
		}
		// p is past the end, so the day is appended after filler bars for the days between.
		if (-insertionIndex - 1 > days.size() - 1) {
			long lastTime = days.lastElement().getDayStart();
			int daysToLast = (int)((bar.getDayStart() - lastTime) / 86400000L);
			for (int i = 1; i < daysToLast; i++)
				days.add(new Bar(lastTime + i * 86400000L));
			days.add(bar);
		} else {
			// An insert in the middle rebuilds the gap between its neighbours and places the bar
			// at its own date. This assumes the gap between those neighbours has no bars yet.
			long preTime = days.get(-insertionIndex - 1 - 1).getDayStart();
			int gapDays = (int)((days.get(-insertionIndex - 1).getDayStart() - preTime) / 86400000L);
			for (int i = 1; i < gapDays; i++)
				if (preTime + i * 86400000L != bar.getDayStart())
					days.add(-insertionIndex - 1 - 1 + i, new Bar(preTime + i * 86400000L));
				else
					days.add(-insertionIndex - 1 - 1 + i, bar);
		}
	}

	/** Removes first day from trading days. */
	public void removeFirstDay() {
		if (!days.isEmpty()) {
			days.remove(0);
		}
	}

	/** Adds a trading moment at the given time to the axis. */
	public void addPoint(long millis, String hashKey) {
		addSpan(millis, millis, hashKey);
	}

	/** Adds an open at the second time to the day of the first time. */
	public void addSpan(long openMillis, long closeMillis, String hashKey) {
		addOpen(openMillis, closeMillis, hashKey, false);
	}

	public void addOpen(long openMillis, long closeMillis, String hashKey, boolean fromCalendar) {
		Bar tradeDay = findOrInsertDay(openMillis);
		DebugLog.log(ChartLogWriter.DebugArea.QUERY_RESPONSE, Level.FINER, logId(), "Adding open", CalendarTime.of(openMillis).format(), CalendarTime.of(closeMillis), hashKey, tradeDay);
		tradeDay.addOpen(hashKey, closeMillis, fromCalendar);
		// The earliest open of the first day moves the axis start
		if (tradeDay == getFirstDay() && tradeDay.getOpen() == closeMillis)
			setAxisStart(closeMillis);
		// The day of this open is remembered so later closes attach to it.
		openTime = openMillis;

		PeriodSpan span = new PeriodSpan(openMillis, closeMillis, true);
		if (fromCalendar)
			addApproximation(hashKey, openMillis, span);
		else
			removeApproximation(hashKey, openMillis);  // real data drops the approximation for this day
		getPeriods(hashKey).add(span);
	}

	public void addCloseAt(long millis, String hashKey) {
		addClose(millis, hashKey, false);
	}

	public void addClose(long closeMillis, String hashKey, boolean fromCalendar) {
		// A close with no earlier open attaches to its own day.
		if (openTime == Long.MIN_VALUE) {
			DebugLog.log(ChartLogWriter.DebugArea.QUERY_RESPONSE, Level.WARNING, logId(), "Adding close without open");
			openTime = closeMillis;
		}

		boolean isDaily = isDaily();
		// tradingClose is used only for logging; the stored close stays closeMillis.
		long tradingClose = isDaily ? closeMillis - 1 : closeMillis;
		Bar tradeDay = findOrInsertDay(openTime);
		DebugLog.log(ChartLogWriter.DebugArea.QUERY_RESPONSE, Level.FINER, logId(), "Adding close", CalendarTime.of(tradingClose), hashKey, tradeDay);

		tradeDay.addClose(hashKey, closeMillis, fromCalendar);
		PeriodSpan span = new PeriodSpan(openTime, closeMillis, false);
		if (fromCalendar) {
			addApproximation(hashKey, openTime, span);
		}
		getPeriods(hashKey).add(span);
	}

	private void registerPeriods() {
		for (String hashKey : periodsByKey.keySet()) {
			for (PeriodSpan period : periodsByKey.get(hashKey)) {
				addApproximation(hashKey, period.getDayTime(), period);
			}
		}
	}

	private void addApproximation(String hashKey, long openTime, PeriodSpan period) {
		Map<Long, List<PeriodSpan>> approximations = approximationsByKey.get(hashKey);
		if (approximations == null) {
			approximations = new HashMap<>();
			approximationsByKey.put(hashKey, approximations);
		}
		List<PeriodSpan> dayApproximations = approximations.get(openTime);
		if (dayApproximations == null) {
			dayApproximations = new ArrayList<>();
			approximations.put(openTime, dayApproximations);
		}
		dayApproximations.add(period);
	}

	private void removeApproximations(String hashKey) {
		Map<Long, List<PeriodSpan>> currentMap = approximationsByKey.get(hashKey);
		if (currentMap == null) {
			return;
		}
		// Iterates over a copy of the keys because removeApproximation removes entries from this
		// map.
		for (long openTime : new HashSet<>(currentMap.keySet()))
			removeApproximation(hashKey, openTime);
		approximationsByKey.remove(hashKey);
	}

	public void clearApproximations(long leftPoint, long rightPoint) {
		DebugLog.log(ChartLogWriter.DebugArea.ZOOM, Level.FINER, logId(), "Clearing approximation", CalendarTime.of(leftPoint).format(), CalendarTime.of(rightPoint).format());
		for (String hashKey : approximationsByKey.keySet()) {
			// Steps by whole days, so only approximations stored at leftPoint plus whole days are
			// removed.
			for (long p = leftPoint; p <= rightPoint; p += 86400000L) {
				removeApproximation(hashKey, p);
			}
		}
		for (long p = leftPoint; p <= rightPoint; p += 86400000L) {
			Bar day = findDay(p);
			if (day != null) {
				DebugLog.log(ChartLogWriter.DebugArea.ZOOM, Level.FINEST, logId(), "Clearing approximation", day.hashCode(), day);
				day.clearApproximation();
			}
		}
	}

	private void removeApproximation(String hashKey, long openTime) {
		Map<Long, List<PeriodSpan>> currentMap = approximationsByKey.get(hashKey);
		if (currentMap == null)
			return;
		List<PeriodSpan> currentApproximations = currentMap.get(openTime);
		if (currentApproximations == null)
			return;
		// removeAll matches the PeriodSpan objects by equals, so equal spans from real data are
		// also removed.
		getPeriods(hashKey).removeAll(currentApproximations);
		currentMap.remove(openTime);
		DebugLog.log(ChartLogWriter.DebugArea.ZOOM, Level.FINER, "Removed approximate events", CalendarTime.of(openTime).format(), currentApproximations);
	}

	private Bar findOrInsertDay(long time) {
		Bar newDay = new Bar(time);
		// Relies on days staying sorted and on Bar ordering to compare bars by day.
		int insertionIndex = Collections.binarySearch(days, newDay);
		if (insertionIndex >= 0)
			return days.get(insertionIndex);
		insertTradingDay(newDay, insertionIndex);
		return newDay;
	}

	public Bar findDay(long time) {
		Bar day = new Bar(time);
		int index = Collections.binarySearch(days, day);
		return (index >= 0) ? days.get(index) : null;
	}

	public void refresh() {
		resetState();
		buildNonTradingRanges();
		applyGapSuppression();
	}

	/**
	 * Returns the open of the day at the given time, or of the closest earlier day that
	 * has an open.
	 *
	 * @param time the time, in milliseconds since the epoch, of a day of the axis.
	 *
	 * @return the open found, or MAX_VALUE if the time is not a day of the axis or no open is found
	 */
	public long tradingEndAfter(long time) {
		Bar searchDay = new Bar(time);
		int index = Collections.binarySearch(days, searchDay);
		if (index < 0) {
			return Long.MAX_VALUE;
		} else if (index >= days.size()) {
			return Long.MAX_VALUE;
		}

		// Step left past days without an open.
		searchDay = days.get(index);
		// Index 0 with no open still yields Long.MAX_VALUE.
		while (searchDay.getOpen() == Long.MAX_VALUE && --index >= 0) {
			searchDay = days.get(index);
		}
		return searchDay.getOpen();
	}

	/**
	 * Returns the close of the day at the given time, or of the closest later day that
	 * has a close.
	 *
	 * @param time the time, in milliseconds since the epoch, of a day of the axis.
	 *
	 * @return the close found, or MAX_VALUE if the time is not a day of the axis or no close is found
	 */
	public long tradingStartAfter(long time) {
		Bar searchDay = new Bar(time);
		int index = Collections.binarySearch(days, searchDay);
		if (index < 0) {
			return Long.MAX_VALUE;
		} else if (index >= days.size()) {
			return Long.MAX_VALUE;
		}

		// Step right past days without a close.
		searchDay = days.get(index);
		// Past the last day with no close, Long.MAX_VALUE is returned.
		while (searchDay.getClose() == Long.MAX_VALUE && ++index < days.size()) {
			searchDay = days.get(index);
		}
		return searchDay.getClose();
	}

	public long getNonTradingEnd(long time) {
		if (nonTradingRanges == null) {
			return time;
		}
		Range range = nonTradingRanges.findContaining(time);
		if (range == null) {
			return time;
		}
		return java.lang.Math.round(range.getUpperBound());
	}

	public long getNonTradingStart(long time) {
		if (nonTradingRanges == null) {
			return time;
		}
		Range range = nonTradingRanges.findContaining(time);
		if (range == null) {
			return time;
		}
		return java.lang.Math.round(range.getLowerBound());
	}

	private void buildNonTradingRanges() {
		if (periodsByKey.isEmpty())
			return;

		// Empty axis starts with an inverted range so the data spans alone set its bounds.
		long rangeStart = (getFirstDay() == null ? Long.MAX_VALUE : getFirstDay().getDayStart());
		// Only one minute past the last day's start; later closes widen it.
		long rangeEnd =   (getLastDay()  == null ? Long.MIN_VALUE : getLastDay().getDayStart() + 60000L);

		// Find non-trading periods represented in period spans for every
		// series.  Takes the union over all of the spans to avoid suppression
		// of any trading period represented by only one.
		com.ib.chart.data.RangeSet periodInvertedSet = new com.ib.chart.data.RangeSet();
		for (List<PeriodSpan> periods : periodsByKey.values()) {
			Collections.sort(periods);

			// Pairs each open with the next close in sorted order, skipping repeated opens or
			// closes. A trailing open with no close adds no range.
			for (final Iterator<PeriodSpan> it = periods.iterator();;) {
				PeriodSpan open = nextPeriod(it, true);
				if (open == null) {
					break;
				}

				PeriodSpan close = nextPeriod(it, false);
				if (close != null) {
					// Although named inverted, this set holds the trading ranges and is
					// intersected with the data range. Callers treat the result as the non-trading
					// ranges.
					periodInvertedSet.add(new Range(open.getTime(), close.getTime()));
					rangeStart = Math.min(open.getTime(), rangeStart);
					rangeEnd   = Math.max(close.getTime(), rangeEnd);
				}
			}
		}

		// With no days and no complete pairs, nonTradingRanges keeps its old value, which may be
		// null.
		if (rangeStart < rangeEnd) {
			// to limit the invert to our data range
			nonTradingRanges = periodInvertedSet.intersect(new Range(rangeStart, rangeEnd));
			DebugLog.log(ChartLogWriter.DebugArea.AXIS, Level.FINER, logId(), "Non-trading periods",
					CalendarTime.of(rangeStart), CalendarTime.of(rangeEnd),
					nonTradingRanges.size());
		} else {
			DebugLog.log(ChartLogWriter.DebugArea.AXIS, Level.INFO, logId(), "No non-trading periods",
					CalendarTime.of(rangeStart), CalendarTime.of(rangeEnd));
		}

	}

	private PeriodSpan nextPeriod(final Iterator<PeriodSpan> it, boolean isOpen) {
		while (it.hasNext()) {
			PeriodSpan p = it.next();
			if (p.isOpen() == isOpen) {
				return p;
			}
		}
		return null;
	}

	private void applyGapSuppression() {
		if (nonTradingRanges == null)
			return;

		// Unlike isDaily(), this counts any interval of a day or longer as daily.
		boolean isDaily = getInterval() >= 86400000L;
		boolean isSubDaily = isSubDaily();
		long margin = getMargin();

		if (isSubDaily)
			DebugLog.log(ChartLogWriter.DebugArea.AXIS, Level.FINER, logId(), "Applying trading day gap", margin);

		long startTime;
		long endTime;
		for (Range range : nonTradingRanges) {
			startTime = java.lang.Math.round(range.getLowerBound());
			endTime   = java.lang.Math.round(range.getUpperBound());
			if (endTime <= startTime) {
				continue;
			}

			DebugLog.log(ChartLogWriter.DebugArea.AXIS, Level.FINER, logId(), "Non-trading period", CalendarTime.of(startTime), CalendarTime.of(endTime));

			if (suppressGaps) {
				if (isDaily) {
					// Whole days from the range start are suppressed, so a range shorter than a
					// day still suppresses its whole first day.
					for (long fillStart = startTime; fillStart < endTime; fillStart += 86400000L) {
						DebugLog.log(ChartLogWriter.DebugArea.AXIS, Level.FINER, logId(), "Suppressing non-trading day", CalendarTime.of(fillStart).format());
						suppressDay(fillStart);
					}
					continue;
				}

				if (alignToInterval) {
					// The start is rounded up and the end down to interval boundaries, except at
					// midnight. For example, with a 300000 ms interval, a start 120000 ms past a
					// boundary moves up by 180000 ms.
					if (startTime % 86400000L != 0) {
						if (startTime % getInterval() != 0)
							startTime += (getInterval() - startTime % getInterval());
					}
					if (endTime % 86400000L != 0) {
						endTime -= (endTime % getInterval());
					}
				}
			}

			if (isSubDaily) {
				startTime += margin;
				endTime -= margin;
			}
			// One minute is left unsuppressed before the range end.
			endTime -= 60000L;

			if (startTime < endTime) {
				DebugLog.log(ChartLogWriter.DebugArea.AXIS, Level.FINER, logId(), "Suppressing non-trading period", CalendarTime.of(startTime), CalendarTime.of(endTime));
				suppressPeriod(startTime, endTime);
			}
		}
	}

	@Override
	protected void resetState() {
		super.resetState();
		memo.clear();
		// The margin is computed again on each reset because the window config's trading-day gap
		// can change.
		computeMargin();
	}

	/**
	 * Does not dispose of trading day bars.
	 */
	@Override
	public void dispose() {
		resetState();
		periodsByKey.clear();
		days.clear();
		approximationsByKey.clear();
		if (nonTradingRanges != null) {
			nonTradingRanges.clear();
			nonTradingRanges = null;
		}
		super.dispose();
	}

	/**
	 * Returns whether the data series is intra-day
	 */
	public boolean isSubDaily() {
		return (threshold > 86400000L && getInterval() < 86400000L);
	}

	public long getMargin() {
		return margin;
	}

	private void computeMargin() {
		// Margin is the configured gap in intervals, at least half an interval unless gaps are
		// suppressed. For example, an interval of 60000 ms with gap 0 gives 30000 ms.
		long halfIntervalMargin = (suppressGaps ? 0 : getInterval() / 2);
		margin = Math.max(getInterval()
								  * windowConfig.getTradingDayGap()
				, halfIntervalMargin);
	}

	public boolean isDaily() {
		return getInterval() == 86400000L;
	}

	public void setSource(String dataSrc) {
		if (StringUtils.isEmpty(dataSrc))
			return;
		for (Bar tradingDay : days) {
			tradingDay.setSource(dataSrc);
		}
		refresh();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		int size = days.size();
		if (size > 4) {
			sb.append(days.get(0) + " ");
			sb.append(days.get(1) + " ... ");
			sb.append(days.get(size - 2) + " ");
			sb.append(days.get(size - 1) + " ");
		} else {
			for (Bar bar : days)
				sb.append(bar + " ");
		}
		if (sb.length() > 0)
			sb.deleteCharAt(sb.length() - 1);
		return sb.toString();
	}

	public long scaledDuration(long start, long end) {
		return tradingDuration(start, end) * getResolution();
	}

	public long getPeriodStart(TimePeriod period, long end) {
		if (period.getUnitType() == TickUnitType.TRADING_TIME) {
			// Steps begin back by the trading time still missing until the period is covered or
			// the axis start is passed. Non-trading time inside the window makes it grow further.
			long begin = end - period.getMillis();
			long oldTime = 0;
			while (true) {
				long length = tradingLength(begin, end);
				long missing = period.getMillis() - length;
				begin -= missing;
				if (missing <= 0 || begin < getAxisStart()) {
					break;
				}
			}
			return begin;
		} else if (period.getUnitType() == TickUnitType.TRADING_DAY) {
			int unitsToSubtract = (int) (period.getMillis() / TickUnitType.TRADING_DAY.getMillis());
			// Counts the end day itself, so n trading days move back n-1 days before snapping to
			// an open.
			long begin = end - (unitsToSubtract - 1) * TickUnitType.TRADING_DAY.getMillis();
			begin = Math.max(begin, getAxisStart());
			begin = tradingEndAfter(begin);
			return begin;
		} else {
			long begin = end - period.getMillis();
			return begin;
		}
	}

	public long getPeriodEnd(TimePeriod period, long begin, boolean ensureNonZeroLength) {
		if (period.getUnitType() == TickUnitType.TRADING_TIME) {
			long end = begin + period.getMillis();
			long oldTime = 0;
			long lastTime = lastDayEnd();
			while (true) {
				long length = tradingLength(begin, end);
				long missing = period.getMillis() - length;
				end += missing;
				if (missing <= 0 || end > lastTime) {
					break;
				}
			}
			return end;
		} else if (period.getUnitType() == TickUnitType.TRADING_DAY) {
			int unitsToAdd = (int) (period.getMillis() / TickUnitType.TRADING_DAY.getMillis());
			if (ensureNonZeroLength) {
				unitsToAdd--;
			}
			long end = begin + unitsToAdd * TickUnitType.TRADING_DAY.getMillis();
			// Days without an open do not count, so the end is pushed out by that many days and
			// only the newly added stretch is checked again, until no such day is left.
			int unitsMissing = countDays(begin, end);
			while (unitsMissing > 0) {
				long newBegin = end + TickUnitType.TRADING_DAY.getMillis();
				end += unitsMissing * TickUnitType.TRADING_DAY.getMillis();
				unitsMissing = countDays(newBegin, end);
			}
			if (ensureNonZeroLength) {
				// Moves the end to the close of that day or a later day, so the period has
				// non-zero length.
				end = tradingStartAfter(end);
			}
			return end;
		} else {
			long end = begin + period.getMillis();
			return end;
		}
	}

	public long tradingLength(final long start, final long end) {
		// Special-case degenerate range
		if (start == end) {
			return 0;
		}

		// Build the non-trading ranges on first use.
		if (nonTradingRanges == null) {
			buildNonTradingRanges();
			if (nonTradingRanges != null) {
				// Recurses once, now that the ranges are built. If they stay null, the plain
				// duration is used.
				return tradingLength(start, end);
			}
		}

		// Clamp the start to the axis start.
		long effectiveStart = start;
		if (start < getAxisStart()) {
			effectiveStart = getAxisStart();
			DebugLog.log(ChartLogWriter.DebugArea.AXIS, Level.FINEST, "Trading length: adjusted start", start, effectiveStart);
		}

		// Clamp the end to the end of the last day.
		long effectiveEnd = end;
		if (getLastDay() != null) {
			long timeBound = lastDayEnd();
			if (end > timeBound) {
				effectiveEnd = timeBound;
				DebugLog.log(ChartLogWriter.DebugArea.AXIS, Level.FINEST, "Trading length: adjusted end", end, effectiveEnd);
			}
		}

		if (effectiveEnd <= effectiveStart) {
			return 0;
		}

		// If axis has no non-trading ranges, length is just duration.
		long length = effectiveEnd - effectiveStart;
		if (nonTradingRanges == null) {
			return length;
		}
		long subtracted = 0;
		for (Range range : nonTradingRanges) {
			// Only the overlap of each range is subtracted. Ranges are assumed sorted, so the loop
			// stops at the first range lying wholly past the end.
			if (range.intersects(effectiveStart, effectiveEnd)) {
				long upperClamped  = Math.min(effectiveEnd, Math.round(range.getUpperBound()));
				long lowerClamped  = Math.max(effectiveStart, Math.round(range.getLowerBound()));
				subtracted += upperClamped - lowerClamped;
				continue;
			}
			if (range.getLowerBound() > effectiveEnd) {
				break;
			}
		}
		return length - subtracted;
	}

	// End of the last day, or 0 when there are no days
	private long lastDayEnd() {
		return getLastDay() == null ? 0 : getLastDay().getDayStart() + 86400000L;
	}

	/**
	 * Returns the trading duration between start and end, cached by end when
	 * isTradingAt(start) holds.
	 *
	 * @param start start time of the time span
	 * @param end   end time of the time span
	 *
	 * @return trading duration between start and end
	 */
	@Override
	public long tradingDuration(long start, long end) {
		if (end < start) {
			return 0;
		} else if (!isTradingAt(start)) {
			return super.tradingDuration(start, end);
		}
		// Cached by end only. This is valid because start is always the axis start here, and
		// resetState clears the cache when the axis changes.
		return (Long) memo.compute(end, () -> super.tradingDuration(start, end));
	}

	/**
	 * Returns whether the threshold is at least the minimum period and time is the axis start.
	 */
	private boolean isTradingAt(long time) {
		return threshold >= ContentRefreshTask.MIN_PERIOD.getMillis() && getAxisStart() == time;
	}

	private List<PeriodSpan> getPeriods(String hashKey) {
		List<PeriodSpan> allPeriods = periodsByKey.get(hashKey);
		if (allPeriods == null) {
			allPeriods = new ArrayList<>();
			periodsByKey.put(hashKey, allPeriods);
		}
		return allPeriods;
	}

	// Counts the days without an open between left and right
	public int countDays(long left, long right) {
		int count = 0;
		for (Bar day : days) {
			if (left <= day.getDayStart()
					&& day.getDayStart() <= right && day.getOpen() == Long.MAX_VALUE)
				count++;
			else if (right < day.getDayStart())
				break;
		}
		return count;
	}

	private Object logId() {
		return hashCode();
	}

	private java.util.TimeZone timeZone;
	private feature.timerange.TradingSchedule tradingSchedule;
	private java.text.DateFormat dateFormat;

	/**
	 * An axis of the given bar interval over a contract's trading schedule, in its time zone and
	 * labelled in its date format: gaps are not suppressed whole, labels are aligned to the interval
	 * when alignLabels is set, and the trading-day gap is the default window configuration's.
	 */
	public TradingCalendarAxis(java.util.TimeZone timeZone, long interval, feature.timerange.TradingSchedule schedule,
							   boolean alignLabels, java.text.DateFormat dateFormat) {
		this(false, interval, 0L, alignLabels, new ChartWindowConfig());
		this.timeZone = timeZone;
		this.tradingSchedule = schedule;
		this.dateFormat = dateFormat;
	}

	public java.util.TimeZone getTimeZone() {
		return timeZone;
	}

	public feature.timerange.TradingSchedule getTradingSchedule() {
		return tradingSchedule;
	}

	public java.text.DateFormat getDateFormat() {
		return dateFormat;
	}
}
