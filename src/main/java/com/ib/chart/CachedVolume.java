package com.ib.chart;

/**
 * The volume that a volume request returned for a time range, kept so that the same request is
 * answered without asking the server again.
 */
public class CachedVolume {
    private final long time;
    private final double volume;

    public CachedVolume(long time, double volume) {
        this.time = time;
        this.volume = volume;
    }

    public long getTime() {
        return time;
    }

    public double getVolume() {
        return volume;
    }

    public String toString() {
        return "CachedVolume[" + time + ", " + volume + "]";
    }
}
