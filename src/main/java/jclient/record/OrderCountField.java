/*
 * Reads and writes a MarketData's order count as an int, passing the given action name to
 * IntRecordAccessor.
 */
package jclient.record;

import jclient.MarketData;

class OrderCountField extends IntRecordAccessor {

    OrderCountField(String action) {
        super(action);
    }

    @Override
    public int get(MarketData marketData) {
        return marketData.getOrderCount();
    }

    @Override
    public void set(MarketData marketData, int orderCount) {
        marketData.setOrderCount(orderCount);
    }
}
