package com.ib.chart.timesales;

/**
 *	Ask column for time and sales
 */
class AskColumn extends DualValueSortKey {

    final TimeSalesTableModel owner;

    AskColumn( TimeSalesTableModel owner) {
        super( null);
        this.owner = owner;
    }

    /**
     * Sorts on the bid maximum and minimum fields despite the class name.
     */
    @Override
	protected double valueOf( TimeSalesRecord2 rec) {
        return rec.getMaxBid();
    }

    @Override
	protected double altValueOf( TimeSalesRecord2 rec) {
        return rec.getMinBid();
    }
}
