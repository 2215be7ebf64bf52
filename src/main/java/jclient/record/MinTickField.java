/*
 * Exposes a MarketData record's minimum tick as a named numeric field, read and written through
 * the record's minimum tick accessors.
 */
package jclient.record;

import jclient.MarketData;

class MinTickField extends NumericField {
    
    MinTickField(String name_) {
        super(name_);
    }

    @Override
    public double read(MarketData data_) {
        return data_.getMinTick();
    }

    @Override
    public void write(MarketData data_, double value_) {
        data_.setMinTick(value_);
    }
    
}
