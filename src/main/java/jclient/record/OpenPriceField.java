/*
 * Exposes a MarketData record's open price as a named numeric field, read and written through the
 * record's open price accessors.
 */
package jclient.record;

import jclient.MarketData;

class OpenPriceField extends NumericField {
    
    OpenPriceField(String name_) {
        super(name_);
    }

    @Override
    public double read(MarketData data_) {
        return data_.getOpenPrice();
    }

    @Override
    public void write(MarketData data_, double value_) {
        data_.setOpenPrice(value_);
    }
    
}
