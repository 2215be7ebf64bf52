/*
 * Lookup table that gives each listed MomentaryObserver.DataType constant its own fixed number
 * from 1 to 13, indexed by the constant's ordinal; a switch can then branch on a stable int.
 */
package jclient;

class DataTypeSwitchMap {

    /**
     * Sized from values().length when the class initializes, so every ordinal present at run time
     * has a slot. Constants not listed below keep the default 0.
     */
    static final int[] ordinalMap = new int[MomentaryObserver.DataType.values().length];

    static {
        try {
            ordinalMap[MomentaryObserver.DataType.BID.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {
        }
        try {
            ordinalMap[MomentaryObserver.DataType.ASK.ordinal()] = 2;
        } catch (NoSuchFieldError ex) {
        }
        try {
            ordinalMap[MomentaryObserver.DataType.BIDASK_MIDPOINT.ordinal()] = 3;
        } catch (NoSuchFieldError ex) {
        }
        try {
            ordinalMap[MomentaryObserver.DataType.LAST.ordinal()] = 4;
        } catch (NoSuchFieldError ex) {
        }
        try {
            ordinalMap[MomentaryObserver.DataType.CLOSE.ordinal()] = 5;
        } catch (NoSuchFieldError ex) {
        }
        try {
            ordinalMap[MomentaryObserver.DataType.LAST_OR_CLOSE.ordinal()] = 6;
        } catch (NoSuchFieldError ex) {
        }
        try {
            ordinalMap[MomentaryObserver.DataType.MARK_PRICE.ordinal()] = 7;
        } catch (NoSuchFieldError ex) {
        }
        try {
            ordinalMap[MomentaryObserver.DataType.MARK_PRICE_GENTICK.ordinal()] = 8;
        } catch (NoSuchFieldError ex) {
        }
        try {
            ordinalMap[MomentaryObserver.DataType.VWAP.ordinal()] = 9;
        } catch (NoSuchFieldError ex) {
        }
        try {
            ordinalMap[MomentaryObserver.DataType.HISTORICAL_VOLATILITY.ordinal()] = 10;
        } catch (NoSuchFieldError ex) {
        }
        try {
            ordinalMap[MomentaryObserver.DataType.CLOSE_OR_MARK.ordinal()] = 11;
        } catch (NoSuchFieldError ex) {
        }
        try {
            ordinalMap[MomentaryObserver.DataType.IBCO_BID.ordinal()] = 12;
        } catch (NoSuchFieldError ex) {
        }
        try {
            ordinalMap[MomentaryObserver.DataType.IBCO_ASK.ordinal()] = 13;
        } catch (NoSuchFieldError ex) {
        }
    }
}
