package jccp;

/**
 * A price or size of a book update in ticks. Mode 0 is a change to add to the current value;
 * any other mode is the new value itself.
 */
public class OrderPrice {
    private final int mode;
    private final int value;

    public OrderPrice(int mode, int value) {
        this.mode = mode;
        this.value = value;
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
}
