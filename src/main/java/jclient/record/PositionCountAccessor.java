/*
 * Binds a named int field to the record's Cc() for reads and E() for writes, the pair
 * PositionViewAdapter uses for k() and b(int).
 */
package jclient.record;

import jclient.MarketData;

class PositionCountAccessor extends IntRecordAccessor {
    
    PositionCountAccessor( String name) {
        super( name);
    }

    public int get(MarketData record){ return record.Cc(); }
    public void set(MarketData record, int value){ record.E( value); }
    
}
