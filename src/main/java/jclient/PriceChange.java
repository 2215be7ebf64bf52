package jclient;

import jclient.record.ChangeMode;

import jutils.StringUtils;

/**
 * A price change and the price it is measured from (the gap: today's open against yesterday's
 * close). Double.MAX_VALUE stands for a value that is not there.
 */
public class PriceChange {
    private final double value;
    private final double baseValue;

    public PriceChange(double value, double baseValue) {
        this.value = value;
        this.baseValue = baseValue;
    }

    /** The change between the two prices, from the base one: later less earlier. */
    public static PriceChange between(double base, double later) {
        if (!MarketData.isValid(base) || !MarketData.isValid(later) || base == 0 || later == 0)
            return new PriceChange(Double.MAX_VALUE, Double.MAX_VALUE);
        return new PriceChange(later - base, base);
    }

    public double getValue() {
        return value;
    }

    public double getBaseValue() {
        return baseValue;
    }

    /** The change as text: signed amount, or signed percent of the base; null when it is not there. */
    public String format(ChangeMode mode) {
        if (value == Double.MAX_VALUE)
            return null;
        if (mode == ChangeMode.PERCENT)
            return baseValue == Double.MAX_VALUE || baseValue == 0 ? null : StringUtils.formatChange(value / baseValue * 100);
        return (value > 0 ? "+" : "") + StringUtils.formatNumber(value);
    }
}
