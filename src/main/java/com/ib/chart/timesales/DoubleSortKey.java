package com.ib.chart.timesales;

/**
 *	Double value (VWAP) column key for time and sales
 */
public class DoubleSortKey {
    final TimeSalesTableModel owner;

    DoubleSortKey( TimeSalesTableModel owner) {
        this.owner = owner;
    }
}
