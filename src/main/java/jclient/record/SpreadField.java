/*
 * Exposes a MarketData record's spread as a named numeric field, read and written through the
 * record's spread accessors.
 */
package jclient.record;

import jclient.MarketData;

class SpreadField extends NumericField {
    
    SpreadField(String name_) {
        super(name_);
    }

    @Override
    public double read(MarketData data_) {
        return data_.getSpread();
    }

    @Override
    public void write(MarketData data_, double value_) {
        data_.setSpread(value_);
    }
    
}
