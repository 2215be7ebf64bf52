package jclient.record;

import jclient.MarketData;

class TradeCountAccessor extends IntRecordAccessor {
    
    TradeCountAccessor( String name) {
        super( name);
    }

    /**
     * Reads Fc but writes through T, the setter SizeAccessor also uses.
     */
    public int get(MarketData marketdata){ return marketdata.Fc(); }
    public void set(MarketData marketdata, int value){ marketdata.T( value); }
    
}
