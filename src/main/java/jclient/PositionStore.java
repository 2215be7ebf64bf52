package jclient;

import java.util.HashMap;
import java.util.Map;

import app.portfolio.PositionRecord;

/** The session's position records by contract id; a later record replaces the one before. */
public class PositionStore {
    private final Map records = new HashMap();

    public synchronized void update(PositionRecord record) {
        records.put(Integer.valueOf(record.getConId()), record);
    }

    /** The record of the contract; null while none came. */
    public synchronized PositionRecord get(int conid) {
        return (PositionRecord) records.get(Integer.valueOf(conid));
    }
}
