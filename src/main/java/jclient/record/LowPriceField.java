/*
 * Exposes a MarketData record's low price as a named numeric field, read and written through the
 * record's low price accessors.
 */
package jclient.record;

import jclient.MarketData;

class LowPriceField extends NumericField {
    
    LowPriceField(String name_) {
        super(name_);
    }

    @Override
    public double read(MarketData data_) {
        return data_.getLowPrice();
    }

    @Override
    public void write(MarketData data_, double value_) {
        data_.setLowPrice(value_);
    }
    
}
