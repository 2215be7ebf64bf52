package com.ib.jolt.ref;

/**
 * Checks on interest rates.
 */
public class RateChecks {

    /** A rate is valid when it is a finite number and not the Double.MAX_VALUE marker. */
    public static boolean isValid(double rate) {
        return !Double.isNaN(rate) && !Double.isInfinite(rate) && rate != Double.MAX_VALUE;
    }
}
