package com.ib.chart.timesales;

/**
 * How far back a time and sales history query starts from a given time.
 */
public enum ScanOwner {
    /** Twelve hours before the given time */
    DEFAULT;

    /**
     * @return the query start for the given time, in milliseconds
     */
    public long toStartTime(long time) {
        return time - 43200000L;
    }
}
