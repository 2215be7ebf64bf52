/*
 * Supplies the two bid values the dual-value sort key reads from a row: the maximum bid as its
 * main value and the minimum bid as its alternate.
 */
package com.ib.chart.timesales;

/**
 *	Bid column for time and sales
 */
class BidColumn extends DualValueSortKey {

    final TimeSalesTableModel owner;

    BidColumn( TimeSalesTableModel owner) {
        super( null);
        this.owner = owner;
    }


    @Override
	protected double valueOf( TimeSalesRecord2 rec) {
        return rec.getMaxBid();
    }

    @Override
	protected double altValueOf( TimeSalesRecord2 rec) {
        return rec.getMinBid();
    }
}
