package jclient.record;

import jclient.MarketData;

public class RecordBase {
    public RecordBase(MarketData record, Object arg1, Object arg2, Object arg3, Object arg4) {
    }
}
