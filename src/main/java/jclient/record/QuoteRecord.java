package jclient.record;

import jclient.MarketData;

public class QuoteRecord {
    public QuoteRecord(MarketData data, Object arg1, Object arg2, Object arg3, Object arg4) {
    }
}
