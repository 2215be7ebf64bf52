/*
 * Binds a named int field to one pair of MarketData methods for code that reads and writes fields
 * by name.
 */
package jclient.record;

import jclient.MarketData;

class SizeAccessor extends IntRecordAccessor {
    
    SizeAccessor( String name) {
        super( name);
    }

    /**
     * Reads rb and writes with T.
     */
    public int get(MarketData record){ return record.rb(); }
    public void set(MarketData record, int value){ record.T( value); }
    
}
