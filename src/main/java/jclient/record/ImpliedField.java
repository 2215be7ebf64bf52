/*
 * Exposes a MarketData record's implied value as a named numeric field, read and written through
 * the record's implied value accessors.
 */
package jclient.record;

import jclient.MarketData;

class ImpliedField extends NumericField {
    
    ImpliedField(String name_) {
        super(name_);
    }

    @Override
    public double read(MarketData data_) {
        return data_.getImplied();
    }

    @Override
    public void write(MarketData data_, double value_) {
        data_.setImplied(value_);
    }
    
}
