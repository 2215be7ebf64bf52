/*
 * Immutable record of one zoom state: the visible range, a timestamp and the time period.
 */
package com.ib.chart.charting;

import solleza.settings.TimePeriod;

import jutils.DateCalendar;

import org.jfree.data.Range;

class RangeSnapshot {
    private final long timestamp;
    private final Range range;
    private final TimePeriod period;

    long getTimestamp() {
        return this.timestamp;
    }

    Range getRange() {
        return this.range;
    }

    TimePeriod getPeriod() {
        return this.period;
    }

    RangeSnapshot(long timestamp, Range range, TimePeriod period) {
        this.timestamp = timestamp;
        this.range = range;
        this.period = period;
    }

    @Override
    public String toString() {
        // The bounds are rounded to long and formatted by DateCalendar, so they are treated as
        // times, giving "start - end / timestamp / period".
        return DateCalendar.format(Math.round(this.range.getLowerBound())) + " - " + DateCalendar.format(Math.round(this.range.getUpperBound())) + " / " + this.timestamp + " / " + this.period;
    }
}
