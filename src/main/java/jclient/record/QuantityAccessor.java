package jclient.record;

import jclient.MarketData;

class QuantityAccessor extends IntRecordAccessor {
    
    QuantityAccessor( String name) {
        super( name);
    }

    /**
     * Reads gc and writes with u.
     */
    public int get(MarketData marketdata){ return marketdata.gc(); }
    public void set(MarketData marketdata, int value){ marketdata.u( value); }
    
}
