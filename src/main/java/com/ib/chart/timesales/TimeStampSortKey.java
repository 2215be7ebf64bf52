package com.ib.chart.timesales;

/**
 *	Time stamp column key for time and sales
 */
public class TimeStampSortKey {
    final TimeSalesTableModel owner;

    TimeStampSortKey( TimeSalesTableModel owner) {
        this.owner = owner;
    }
}
