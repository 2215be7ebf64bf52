package jclient;

import generictick.GenericTick;
import generictick.GenericTickType;

import jccp.MarketDataType;

import jclient.record.CheckedFilter;

/**
 * One record a market data subscribed in the session: its record key (Contract2.getRecordKey) and
 * type. The frozen top's record is the enabled filter that takes frozen ticks.
 */
public class MarketRecord implements CheckedFilter {
    private final String key;
    private final MarketDataType type;

    public MarketRecord(String key, MarketDataType type) {
        this.key = key;
        this.type = type;
    }

    public MarketDataType getType() {
        return type;
    }

    public boolean isEnabled() {
        return type == MarketDataType.FROZEN_TOP;
    }

    public boolean accepts(GenericTick tick) {
        return (tick == GenericTickType.FROZEN) == isEnabled();
    }

    public boolean equals(Object o) {
        return o instanceof MarketRecord && key.equals(((MarketRecord) o).key);
    }

    public int hashCode() {
        return key.hashCode();
    }

    public String toString() {
        return key;
    }
}
