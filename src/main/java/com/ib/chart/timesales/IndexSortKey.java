package com.ib.chart.timesales;

/**
 *	Index (date) column key for time and sales
 */
public class IndexSortKey {
    final TimeSalesTableModel owner;

    IndexSortKey( TimeSalesTableModel owner) {
        this.owner = owner;
    }
}
