/*
 * Date axis driven by a chart model: it takes the time zone, schedule, date format and bar size
 * from the model, and on each refresh suppresses ignored times of day, the gap between the last
 * close and the first live tick, and time well before the first open. It also answers indicator
 * range queries, either straight from the model's indicator provider or, for daily bars with
 * spread toggled, by widening the range to whole traded days.
 */
package com.ib.chart.charting.gui;

import static jutils.ChartLogWriter.DebugArea.AXIS;

import java.util.Collections;
import java.util.Date;
import java.util.logging.Level;

import belvalio.chart.TwsGraphSettings;

import jutils.DateCalendar;
import jutils.DebugLog;
import jutils.StringUtils;

import solleza.ChartModel;
import solleza.data.Bar;

import com.ib.chart.charting.axis.TradingCalendarAxis;
import com.ib.support.indicator.PriceRange;

public class SessionDateAxis extends TradingCalendarAxis {

    private final ChartModel chartModel;

    /**
     * Set from getInterval(), which reads the model's bar size, not the interval passed to the
     * constructor. Example: 86400-second bars give 86,400,000 ms and set this flag.
     */
    private final boolean intervalIsDaily;

    private final TwsGraphSettings graphSettings;

    public SessionDateAxis( ChartModel chartModel) {
        this( chartModel, true);
    }

    public SessionDateAxis( ChartModel chartModel, boolean alignLabels) {
        this( chartModel, chartModel.getBarSizeSeconds() * 1000L, alignLabels);
    }

    public SessionDateAxis( ChartModel chartModel, long interval, boolean alignLabels) {
        super( chartModel.getTimeZone(), interval, chartModel.getTradingSchedule(), alignLabels, chartModel.getDateFormat() );
        this.chartModel = chartModel;
        intervalIsDaily = getInterval() == 86400000L;
        graphSettings = this.chartModel.getChartSettings().getGraphSettings();
    }

    /**
     * Returns null when there are no days or when last is before first; first equal to last is
     * allowed.
     */
    public PriceRange getIndicatorForRange( long first, long last, int maxBars, boolean enforceMaxBars) {
        if( days.isEmpty())
            return null;
        if( last < first)
            return null;
        if( intervalIsDaily) {
            if( chartModel.getChartSettings().isSpreadToggled())
                // find the traded bars that bound first and last
                return findBoundedIndicator( first, last, maxBars);
        }
        return queryIndicator( first, last, maxBars, enforceMaxBars);
    }

    private PriceRange queryIndicator(long first, long last, int maxBars, boolean enforceMaxBars) {
        return chartModel.getIndicatorProvider().getRange(first, last, maxBars, enforceMaxBars);
    }

    /**
     * Maps first and last to their day bars, filling a missing end with the first or last day. It
     * then counts trading days from the side with more room: forward from first if more days lie
     * after last than before first, otherwise backward from last. Example: 10 days with first at
     * index 2 and last at 4 gives 9 − 4 = 5 > 2, so it walks forward. If fewer than maxBars
     * trading days are found, the original first to last range is returned.
     */
    private PriceRange findBoundedIndicator( long first, long last, int maxBars) {
        Bar firstSearchBar = findDay( first);
        Bar lastSearchBar = findDay( last);
        if( firstSearchBar == null && lastSearchBar == null) {
            StringUtils.log( "first: " + new Date(first) + " last " + new Date(last));
            return null;
        }
        if( lastSearchBar == null)
            lastSearchBar = days.lastElement();
        else if( firstSearchBar == null)
            firstSearchBar = days.firstElement();

        long extendedSearchStart = first;
        long extendedSearchEnd = last;

        // Collections.binarySearch needs days in ascending order; a bar that is not in the list
        // gives a negative index.
        int lastIndex = Collections.binarySearch( days, lastSearchBar);
        int firstIndex = Collections.binarySearch( days, firstSearchBar);

        int barCount = 0;
        if( (days.size() - 1) - lastIndex > firstIndex) {
            for( int i = firstIndex; i < days.size(); i++) {
                Bar bar = days.get( i);
                if( bar.isTradingDay()) {
                    barCount++;
                    if( barCount == 1)
                        extendedSearchStart = bar.getStart();
                    extendedSearchEnd = bar.getEnd();
                    if( barCount == maxBars)
                        break;
                }
            }
        } else {
            // Walking backward, the first trading day found sets the end, and each later one moves
            // the start earlier.
            for( int i = lastIndex; i >= 0; i--) {
                Bar bar = days.get( i);
                if( bar.isTradingDay()) {
                    barCount++;
                    extendedSearchStart = bar.getStart();
                    if( barCount == 1)
                        extendedSearchEnd = bar.getEnd();
                    if( barCount == maxBars)
                        break;
                }
            }
        }
        if( barCount < maxBars)
            return new PriceRange( first, last);
        return new PriceRange( extendedSearchStart, extendedSearchEnd);
    }

    @Override
    public void refresh() {
        // The three suppression passes run after the base refresh, and the log counts the
        // exceptions from all of them.
        super.refresh();
        suppressIgnoredTimes();
        suppressCloseToFirstLiveTick();
        suppressBeforeFirstOpen();
        DebugLog.log( AXIS, Level.FINE, this, "Created " + getExceptions().size()
                + " exceptions");
    }

    /**
     * Acts only on a live chart with both times known, since MAX_VALUE and MIN_VALUE mean unknown.
     * Gaps over 2 minutes keep 1 minute visible at each end, and gaps over 30 minutes keep 15
     * minutes; for example, a 16:00 close and a 16:10 first tick hide 16:01 to 16:09.
     */
    private void suppressCloseToFirstLiveTick() {
        long lastClose = chartModel.getLastCloseTime();
        long firstLiveTick = chartModel.getFirstLiveTickTime();
        if( !chartModel.isLive())
            return;
        if( firstLiveTick == Long.MAX_VALUE)
            return;
        if( lastClose == Long.MIN_VALUE)
            return;
        long from = lastClose;
        long to = firstLiveTick;
        long diff = firstLiveTick - lastClose;
        // more than 2 minutes apart: keep a buffer on both ends
        if( diff > 120000L) {
            long buffer = 60000L;
            // more than 30 minutes apart: use a 15 minute buffer
            if( diff > 30L * 60000L)
                buffer = 15L * 60000L;
            from += buffer;
            to -= buffer;
        }
        // A gap of 2 minutes or less is hidden whole; a zero or negative gap hides nothing.
        if( from < to) {
            suppressPeriod( from, to);
            DebugLog.log( AXIS, Level.FINER, this,
                    "Suppressing from last close to first live tick", DateCalendar.formatTime( from),
                    DateCalendar.formatTime( to));
        }
    }

    /**
     * Hides time from the earliest bar or tick up to one interval plus one hour before the first
     * open. Example: 5-minute bars and a 09:30 first open give an end of 08:25, so data first seen
     * at 04:00 hides 04:00 to 08:25.
     */
    private void suppressBeforeFirstOpen() {
        long firstSeenTime = Math.min( chartModel.getFirstBarTime(), chartModel.getFirstTickTime());
        long to = chartModel.getFirstOpenTime();
        if( firstSeenTime == Long.MAX_VALUE)
            return;
        if( to == Long.MAX_VALUE)
            return;
        to -= getInterval() + 60L * 60000L;
        if( firstSeenTime < to) {
            suppressPeriod( firstSeenTime, to);
            DebugLog.log( AXIS, Level.FINER, this,
                    "Suppressing before first open", DateCalendar.formatTime( firstSeenTime),
                    DateCalendar.formatTime( to));
        }
    }

    /** Adds exceptions for the ignored time of day on every bar. */
    private void suppressIgnoredTimes() {
        if( !graphSettings.isIgnoreTimeEnabled())
            return;
        // Skipped for daily axes and when there are no days.
        if( isDaily())
            return;
        if( days.isEmpty())
            return;
        for( Bar bar : days)
            suppressIgnoredTime( bar, graphSettings);
        // the ignored period wraps past midnight, so also suppress its tail on the first day
        if( graphSettings.getIgnoreEnd() < graphSettings
                .getIgnoreStart()) {
            // A wrapping period on each day runs from its ignore start into the next day, so the
            // first day's early hours up to the ignore end are suppressed separately; for example,
            // ignoring 22:00 to 02:00 hides 00:00 to 01:59 on the first day.
            Bar bar = getFirstDay();
            long start = bar.getDayStart();
            long end = bar.getDayStart() + graphSettings.getIgnoreEnd() - 60000L;
            DebugLog.log( AXIS, Level.FINER, this, "Suppressing ignored time",
                    DateCalendar.formatTime( start), DateCalendar.formatTime( end));
            suppressPeriod( start, end);
        }
    }

    /** Adds exceptions for any "ignored" time in the bar's trading hours. */
    private void suppressIgnoredTime( Bar bar, TwsGraphSettings gs) {
        long start = bar.getDayStart() + gs.getIgnoreStart();
        // The end is one minute before the ignore end; when it falls before the start, a day is
        // added, so 22:00 to 02:00 becomes 22:00 to 01:59 the next day.
        long end = bar.getDayStart() + gs.getIgnoreEnd() - 60000L;
        // the ignored period wraps past midnight
        if( end < start)
            end += 86400000L;
        DebugLog.log( AXIS, Level.FINER, this, "Suppressing ignored time",
                    DateCalendar.formatTime( start), DateCalendar.formatTime( end));
        suppressPeriod( start, end);
    }

    /** Returns the bar interval in ms. */
    @Override
    protected long getInterval() {
        return chartModel.getBarSizeSeconds() * 1000L;
    }
}
