package jclient.record;

import jclient.MarketData;

class TradeCountAccessor extends IntRecordAccessor {
    
    TradeCountAccessor( String name) {
        super( name);
    }

    /**
     * Reads Fc but writes through T, the setter SizeAccessor also uses.
     */
    public int get(MarketData record){ return record.Fc(); }
    public void set(MarketData record, int value){ record.T( value); }
    
}
