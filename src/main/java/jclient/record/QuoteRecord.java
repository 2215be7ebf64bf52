package jclient.record;

import jclient.MarketData;

/**
 * A record of quote values kept beside a market data record; its subclass says through q()
 * whether it can be edited.
 */
public abstract class QuoteRecord extends RecordBase {
    public QuoteRecord(MarketData data, RecordChangeEnum bid, RecordChangeEnum ask, RecordChangeEnum bidSize, RecordChangeEnum askSize) {
        super(data, bid, ask, bidSize, askSize);
    }

    protected abstract boolean q();

    @Override
    protected boolean isEditable() {
        return q();
    }
}
