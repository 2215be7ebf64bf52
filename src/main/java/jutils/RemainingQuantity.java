package jutils;

/**
 * A counted int: a quantity that goes down as it is used, or a source of increasing ids.
 */
public class RemainingQuantity {
    private int value;

    public RemainingQuantity() {
    }

    public RemainingQuantity(int value) {
        this.value = value;
    }

    public synchronized int get() {
        return value;
    }

    public synchronized int getValue() {
        return value;
    }

    public synchronized int getRemaining() {
        return value;
    }

    public synchronized void set(int value) {
        this.value = value;
    }

    public synchronized void setValue(int value) {
        this.value = value;
    }

    /**
     * Counts up and returns the new value.
     */
    public synchronized int next() {
        return ++value;
    }
}
