package com.ib.jolt.ref.price;

/**
 * Checks on contract prices.
 */
public class ContractPrice {

    public static int mode;

    /** A price is valid when it is a finite number and not the Double.MAX_VALUE marker. */
    public static boolean isPriceValid(double price) {
        return !Double.isNaN(price) && !Double.isInfinite(price) && price != Double.MAX_VALUE;
    }
}
