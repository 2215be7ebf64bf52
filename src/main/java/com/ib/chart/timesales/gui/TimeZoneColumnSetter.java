/*
 * Column action that sets one fixed time zone on each configurable column it is applied to; the
 * package constructor takes a RecordFilter it does not keep.
 */
package com.ib.chart.timesales.gui;

import java.util.TimeZone;

import chart.settings.IConfigurableColumn;

class TimeZoneColumnSetter implements com.ib.chart.timesales.columns.ColumnAction {
    private final TimeZone timeZone;

    private TimeZoneColumnSetter(TimeZone timeZone) {
        this.timeZone = timeZone;
    }

    @Override
    public void apply(final IConfigurableColumn column) {
        column.setTimeZone(this.timeZone);
    }

    TimeZoneColumnSetter(TimeZone zone, RecordFilter filter){
        this(zone);
    }
}
