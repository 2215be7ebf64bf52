/*
 * Reads and writes a MarketData's count as an int, passing the given meta type name to
 * IntRecordAccessor.
 */
package jclient.record;

import jclient.MarketData;

class QuantityField2 extends IntRecordAccessor {

    QuantityField2(String metaType) {
        super(metaType);
    }

    @Override
    public int get(MarketData marketData) {
        return marketData.getCount();
    }

    @Override
    public void set(MarketData marketData, int quantity) {
        marketData.setCount(quantity);
    }
}
