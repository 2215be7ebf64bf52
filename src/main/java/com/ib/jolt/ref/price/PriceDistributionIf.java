package com.ib.jolt.ref.price;

/**
 * The price distribution a model gives for one contract and expiry.
 */
public interface PriceDistributionIf {

    MixturePriceDist getMixDistPrice();
}
