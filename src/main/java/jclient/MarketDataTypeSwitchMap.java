/*
 * Maps jccp.MarketDataType ordinals to the case numbers 1, 2 and 3 for DEEP, CONSOLIDATED_TOP and
 * FROZEN_TOP. Other constants stay 0, and a constant missing at run time is skipped through the
 * caught NoSuchFieldError.
 */
package jclient;

import jccp.MarketDataType;

class MarketDataTypeSwitchMap {

    static final int[] ordinalMap = new int[MarketDataType.values().length];

    static {
        try {
            ordinalMap[MarketDataType.DEEP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[MarketDataType.CONSOLIDATED_TOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[MarketDataType.FROZEN_TOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
