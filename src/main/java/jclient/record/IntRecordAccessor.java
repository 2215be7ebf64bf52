/*
 * Named int field of a MarketData record; each subclass picks its record getter and setter.
 */
package jclient.record;

import jclient.MarketData;

public abstract class IntRecordAccessor extends RecordField {
    
    
    public IntRecordAccessor(String name) {
        super(name);
    }

    abstract public int get(MarketData record);

    abstract public void set(MarketData record, int value);
    
}
