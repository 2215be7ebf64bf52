/*
 * Supplies the two ask values the dual-value sort key reads from a row: the maximum ask as its
 * main value and the minimum ask as its alternate.
 */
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

    @Override
	protected double valueOf( TimeSalesRecord2 rec) {
        return rec.getMaxAsk();
    }

    @Override
	protected double altValueOf( TimeSalesRecord2 rec) {
        return rec.getMinAsk();
    }
}
