/*
 * Record field whose value is a double; each subclass reads it from and writes it to a MarketData
 * record.
 */
package jclient.record;

import jclient.MarketData;

public abstract class NumericField extends RecordField {
    
    public NumericField(String name_) {
        super(name_);
    }
    
    public abstract double read(MarketData data_);
    
    public abstract void write(MarketData data, double value_);

}
