/*
 * Exposes a MarketData record's last price as a named numeric field, read and written through the
 * record's last price accessors.
 */
package jclient.record;

import jclient.MarketData;

class LastPriceField extends NumericField {
    
    LastPriceField(String name_) {
        super(name_);
    }

    @Override
    public double read(MarketData data_) {
        return data_.getLastPrice();
    }

    @Override
    public void write(MarketData data_, double value_) {
        data_.setLastPrice(value_);
    }
    
}
