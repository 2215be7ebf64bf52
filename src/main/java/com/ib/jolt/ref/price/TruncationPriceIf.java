package com.ib.jolt.ref.price;

/**
 * A price distribution limited to a price range.
 */
public interface TruncationPriceIf {

    double getLeftTruncationPrice();

    double getRightTruncationPrice();
}
