/*
 * Price kinds; PriceData.getPrice answers LAST, CLOSE, BID, ASK and LAST_OR_CLOSE, and reads every
 * other kind as not set.
 */
package jclient;

public enum PriceType {
    ASK,
    BID,
    LAST,
    CLOSE,
    LAST_OR_CLOSE,
    LIMIT,
    STOP,
    NONE,
    ABSOLUTE,
    PARENT_ORDER_PRICE,
    MKT_DEPTH_PRICE,
    MOVING_AVG,
    EXP_MOVING_AVG;

}
