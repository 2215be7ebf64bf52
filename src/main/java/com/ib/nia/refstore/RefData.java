package com.ib.nia.refstore;

/**
 * How a piece of reference data arrived: its source and when.
 */
public class RefData {
    private final RefSource source;
    private final long time;

    public RefData(RefSource source, long time) {
        this.source = source;
        this.time = time;
    }

    public RefSource getSource() {
        return source;
    }

    public long getTime() {
        return time;
    }

    public String toString() {
        return source + "@" + time;
    }
}
