/*
 * An interface that holds only the DataType enum, naming price kinds such as BID, LAST and VWAP.
 */
package jclient;

public interface MomentaryObserver {
    public static enum DataType {
        BID, ASK, BIDASK_MIDPOINT, LAST, CLOSE, LAST_OR_CLOSE, MARK_PRICE, MARK_PRICE_GENTICK, VWAP,
        HISTORICAL_VOLATILITY, CLOSE_OR_MARK, IBCO_BID, IBCO_ASK
    }
}
