/*
 * Checks records one at a time through accept and remembers one whose time lies within 1000 of the
 * fill's time and whose paired price and size fields equal the fill's, so getFirst returns it
 * afterwards; getLast is always null.
 */
package com.ib.chart.timesales;

import jtable.basic.ColumnTableModel;

/**
 *	Used in searching records for nearly matching fill
 */
class FillLookup implements TimeSalesModel {
    /**
     * Strict bound: a time difference of exactly 1000 does not match.
     */
    private static final int	MAX_TIME_DIFF	= 1000;
    /**
     * Prices count as equal when they differ by less than this, e.g. 10.0004 against 10.0 matches,
     * 10.002 does not.
     */
    private static final double	PRICE_TOLERANCE	= .001;
    private TimeSalesRecord fill;
    private TimeSalesRecord2 found;

    public FillLookup( TimeSalesRecord fill) {
        this.fill = fill;
    }

    @Override
	public TimeSalesRecord2 getFirst() {
        return found;
    }

    @Override
	public TimeSalesRecord2 getLast() {
        return null;	// no last record
    }

    @Override
	public boolean accept( ColumnTableModel model, TimeSalesRecord2 rec, Object data) {
        boolean matches = false;

        // Every condition must hold; prices use the tolerance, sizes and counts must be exactly
        // equal.
        if (Math.abs( rec.getTimestamp() - fill.getTime()) < MAX_TIME_DIFF
            && pricesEqual( rec.getMaxBid(), fill.getLastPrice())
            && rec.getFirstTime() == fill.getLastSize()
            && pricesEqual( rec.getMaxAsk(), fill.getAskPrice())
            && rec.getFirstSize() == fill.getAskSize()
            && pricesEqual( rec.getBidPrice(), fill.getPrice())
            && rec.getBidSize() == fill.getSequence()
            && (rec.getTradePrice() == 0.0 || rec.getTradePrice() == Double.MAX_VALUE)
            && fill.getMidPrice() != 0.0 && fill.getMidPrice() != Double.MAX_VALUE) {
            // A later match replaces an earlier one unless the caller stops scanning at the first
            // match.
            found = rec;
            matches = true;
        }

        return matches;
    }

    private static boolean pricesEqual( double cmp, double fill) {
        return Math.abs( cmp - fill) < PRICE_TOLERANCE;
    }
}
