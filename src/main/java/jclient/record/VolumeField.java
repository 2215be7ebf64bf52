/*
 * Exposes a MarketData record's volume as a named numeric field, read and written through the
 * record's volume accessors.
 */
package jclient.record;

import jclient.MarketData;

class VolumeField extends NumericField {
    
    VolumeField(String name_) {
        super(name_);
    }

    @Override
    public double read(MarketData data_) {
        return data_.getVolume();
    }

    @Override
    public void write(MarketData data_, double value_) {
        data_.setVolume(value_);
    }
    
}
