/*
 * Wraps a single volatility value that a pricing result reports.
 */
package com.ib.nia.model.data;

/**
 * A volatility a model used.
 */
public class VolatilityInfo {
    private final double value;

    public VolatilityInfo(double value, ModelVolatility.VolSource source, long time) {
        this.value = value;
    }

    public double getValue() {
        return value;
    }
}
