/*
 * Exposes a MarketData record's ask price as a named numeric field, read and written through the
 * record's ask price accessors.
 */
package jclient.record;

import jclient.MarketData;

class AskPriceField extends NumericField {
    
    AskPriceField(String name_) {
        super(name_);
    }

    @Override
    public double read(MarketData data_) {
        return data_.getAskPrice();
    }

    @Override
    public void write(MarketData data_, double value_) {
        data_.setAskPrice(value_);
    }
    
}
