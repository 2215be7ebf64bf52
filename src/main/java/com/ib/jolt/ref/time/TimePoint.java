/*
 * A curve point whose expiry is fixed at construction and whose value setValue can replace. The
 * double constructor boxes its number, and toString prints value@expiry.
 */
package com.ib.jolt.ref.time;

/**
 * A point of a time curve holding its value.
 */
public class TimePoint extends Point {

    private final Expiry expiry;
    private Object value;

    public TimePoint(Expiry expiry, Object value) {
        this.expiry = expiry;
        this.value = value;
    }

    public TimePoint(Expiry expiry, double value) {
        this(expiry, Double.valueOf(value));
    }

    @Override
    public Expiry getExpiry() {
        return expiry;
    }

    @Override
    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value + "@" + expiry;
    }
}
