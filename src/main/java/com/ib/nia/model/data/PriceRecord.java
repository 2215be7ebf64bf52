package com.ib.nia.model.data;

/**
 * A priced value kept for a contract; a timestamp of zero marks one that has not been priced.
 */
public class PriceRecord {
    private final long timestamp;

    public PriceRecord(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
