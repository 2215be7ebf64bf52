package com.ib.jolt.ref;

/**
 * Checks on prices.
 */
public class PriceUtils {

    /** A price is valid when it is a finite number and not the Double.MAX_VALUE marker. */
    public static boolean isValid(double price) {
        return !Double.isNaN(price) && !Double.isInfinite(price) && price != Double.MAX_VALUE;
    }
}
