package com.ib.chart.timesales;

/**
 *	Count (volume) column key for time and sales
 */
public class CountSortKey {
    final TimeSalesTableModel owner;

    CountSortKey( TimeSalesTableModel owner) {
        this.owner = owner;
    }
}
