/*
 * Exposes a MarketData record's bid price as a named numeric field, read and written through the
 * record's bid price accessors.
 */
package jclient.record;

import jclient.MarketData;

class BidPriceField extends NumericField {
    
    BidPriceField(String name_) {
        super(name_);
    }

    @Override
    public double read(MarketData data_) {
        return data_.getBidPrice();
    }

    @Override
    public void write(MarketData data_, double value_) {
        data_.setBidPrice(value_);
    }
    
}
