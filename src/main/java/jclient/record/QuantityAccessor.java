/*
 * Binds a named int field to the record's gc() for reads and u() for writes.
 */
package jclient.record;

import jclient.MarketData;

class QuantityAccessor extends IntRecordAccessor {
    
    QuantityAccessor( String name) {
        super( name);
    }

    public int get(MarketData record){ return record.gc(); }
    public void set(MarketData record, int value){ record.u( value); }
    
}
