package jclient.record;

import jclient.MarketData;

/**
 * Maps the field to the depth value held in market data.
 */
class DepthField extends NumericField {
    
    DepthField(String name_) {
        super(name_);
    }

    @Override
    public double read(MarketData data_) {
        return data_.getDepth();
    }

    @Override
    public void write(MarketData data_, double value_) {
        data_.setDepth(value_);
    }
    
}
