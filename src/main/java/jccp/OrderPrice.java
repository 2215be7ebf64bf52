package jccp;

/**
 * A price or size of a book update in ticks. Mode 0 is a change to add to the current value;
 * any other mode is the new value itself.
 */
public class OrderPrice {
    private final int mode;
    private final int value;
    /** The part of a price off the tick grid; Double.MAX_VALUE when the price is on it. */
    private final double adjust;

    public OrderPrice(int mode, int value) {
        this(mode, value, Double.MAX_VALUE);
    }

    public OrderPrice(int mode, int value, double adjust) {
        this.mode = mode;
        this.value = value;
        this.adjust = adjust;
    }

    /** A new value for a price: whole ticks, and the rest as the adjust when there is a rest. */
    public static OrderPrice fromPrice(double price, double tickSize) {
        int ticks = (int) Math.floor(price / tickSize + 1e-9);
        double rest = price - ticks * tickSize;
        return new OrderPrice(1, ticks, Math.abs(rest) < 1e-9 ? Double.MAX_VALUE : rest);
    }

    public int getMode() {
        return mode;
    }

    public int getValue() {
        return value;
    }

    /** The value in price units: the number of ticks times the tick size. */
    public double toPrice(double tickSize) {
        return value * tickSize;
    }

    @Override
    public String toString() {
        return (mode == 0 ? "+" : "") + value;
    }

    public double getAdjust() {
        return adjust;
    }

    /** The price the value stands for: its ticks times the tick size, plus the adjust when set. */
    public double toScaled(double tickSize) {
        return toPrice(tickSize) + (adjust != Double.MAX_VALUE ? adjust : 0);
    }
}
