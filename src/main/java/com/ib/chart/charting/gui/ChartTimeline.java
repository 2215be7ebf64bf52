package com.ib.chart.charting.gui;

import com.ib.chart.charting.axis.TradingCalendarAxis;
import com.ib.chart.data.WeekSchedule;
import com.ib.chart.data.ZoomableChartModel;

import solleza.data.Bar;

/**
 * The trading calendar of a zoomable chart: its trading days, and the timeline that leaves out
 * their closed time, with the bar size that the chart's model shows.
 */
public class ChartTimeline extends TradingCalendarAxis implements TradingCalendar {

    private final ZoomableChartModel model;

    public ChartTimeline(ZoomableChartModel model, boolean suppressGaps) {
        super(suppressGaps, model.getBarSizeMillis(), model.getChartSettings().getTimePeriod().getMillis(), true,
                model.getWindowConfig());
        this.model = model;
    }

    /** The bar size of the model, read on every call so that it follows bar size changes. */
    @Override
    protected long getInterval() {
        return model == null ? super.getInterval() : model.getBarSizeMillis();
    }

    public long getStartTime() {
        return getAxisStart();
    }

    public long getGapTime(long start, long end) {
        return end <= start ? 0L : (end - start) - tradingLength(start, end);
    }

    // The names the zoomable model calls, on the calendar axis's own work.

    public Bar getFirstBar() {
        return getFirstDay();
    }

    public Bar getLastBar() {
        return getLastDay();
    }

    public Bar findBar(long time) {
        return findDay(time);
    }

    /** The trading time, in milliseconds, between start and end. */
    public long measure(long start, long end) {
        return scaledDuration(start, end);
    }

    public void relayout() {
        refresh();
    }

    /** The time zone whose opens and closes the days report. */
    public void setTimeZone(String timeZoneId) {
        setSource(timeZoneId);
    }

    public void updateRange(long start, long end, String key) {
        addSpan(start, end, key);
    }

    public void updateTime(long time, String key) {
        addPoint(time, key);
    }

    /** The days from start to end are known from data: their approximations go. */
    public void setKnownRange(long start, long end) {
        clearApproximations(start, end);
    }

    public void copyFrom(ChartTimeline source) {
        mergeFrom(source);
    }

    public void convertFrom(ChartTimeline source, String timeZoneId) {
        mergeFromKeyed(source, timeZoneId);
    }

    public void applySchedule(WeekSchedule schedule, String timeZoneId) {
        refineApproximation(schedule, timeZoneId);
    }

    public void setSchedule(String timeZoneId, WeekSchedule schedule) {
        addTailPeriod(timeZoneId, schedule);
    }

    public void extendDays(int tradingDays, boolean late, String timeZoneId, WeekSchedule schedule) {
        addHeadPeriod(tradingDays, late, timeZoneId, schedule);
    }
}
