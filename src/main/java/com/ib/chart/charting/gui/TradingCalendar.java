package com.ib.chart.charting.gui;

/**
 * A chart's trading calendar, as the scroll model measures time with it: trading time counts from
 * the calendar's start, and non-trading gaps are left out.
 */
public interface TradingCalendar {

    long getStartTime();

    /** The non-trading time between start and end. */
    long getGapTime(long start, long end);

    /** The time that lies the given trading time after the calendar's start. */
    long toMillisecond(long tradingTime);
}
