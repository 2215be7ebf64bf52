package jclient.record;

import jclient.MarketData;

class TradeCountAccessor extends IntRecordAccessor {
    
    TradeCountAccessor( String name) {
        super( name);
    }

    /**
     * Reads Fc and writes it with setFc.
     */
    public int get(MarketData record){ return record.Fc(); }
    public void set(MarketData record, int value){ record.setFc( value); }
    
}
