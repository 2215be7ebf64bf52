/*
 * Exposes a MarketData record's high price as a named numeric field, read and written through the
 * record's high price accessors.
 */
package jclient.record;

import jclient.MarketData;

class HighPriceField extends NumericField {
    
    HighPriceField(String name_) {
        super(name_);
    }

    @Override
    public double read(MarketData data_) {
        return data_.getHighPrice();
    }

    @Override
    public void write(MarketData data_, double value_) {
        data_.setHighPrice(value_);
    }
    
}
