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


    /**
     * Sorts on the ask maximum and minimum fields despite the class name.
     */
    @Override
	protected double valueOf( TimeSalesRecord2 rec) {
        return rec.getMaxAsk();
    }

    @Override
	protected double altValueOf( TimeSalesRecord2 rec) {
        return rec.getMinAsk();
    }
}
