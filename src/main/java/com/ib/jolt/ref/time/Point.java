package com.ib.jolt.ref.time;

/**
 * A point of a time curve: an expiry and the value the curve has there.
 */
public abstract class Point implements Cloneable {

    public abstract Expiry getExpiry();

    public abstract Object getValue();

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
