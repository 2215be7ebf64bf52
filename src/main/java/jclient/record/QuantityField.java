/*
 * Exposes a MarketData record's quantity as a named numeric field, read and written through the
 * record's quantity accessors.
 */
package jclient.record;

import jclient.MarketData;

class QuantityField extends NumericField {
    
    QuantityField(String name_) {
        super(name_);
    }

    @Override
    public double read(MarketData data_) {
        return data_.getQuantity();
    }

    @Override
    public void write(MarketData data_, double value_) {
        data_.setQuantity(value_);
    }
    
}
