package jclient.record;

import jclient.MarketData;

/**
 * Base of the records kept beside a market data record; each subclass says whether it can be
 * edited.
 */
public abstract class RecordBase {
    public RecordBase(MarketData record, Object arg1, Object arg2, Object arg3, Object arg4) {
    }

    protected abstract boolean isEditable();
}
