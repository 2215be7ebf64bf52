package jclient;

import talrenex.ValueFunction;

/** A figure of one row that a total row sums; Double.MAX_VALUE where the row has none. */
abstract class RowCalc extends ValueFunction {
    abstract double valueOf(RowContext row);

    /** The market data of the row's contract; null without one. */
    static MarketData dataOf(RowContext row) {
        Contract2 contract = row.getSnapshot();
        return Contract2.isInvalid(contract) ? null : contract.getMarketData();
    }
}
