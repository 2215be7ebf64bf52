package com.ib.nia.model.data;

/**
 * A volatility a model used, where it came from and when.
 */
public class VolatilityInfo {
    private final double value;
    private final ModelVolatility.VolSource source;
    private final long time;

    public VolatilityInfo(double value, ModelVolatility.VolSource source, long time) {
        this.value = value;
        this.source = source;
        this.time = time;
    }

    public double getValue() {
        return value;
    }

    public ModelVolatility.VolSource getSource() {
        return source;
    }

    public long getTime() {
        return time;
    }
}
