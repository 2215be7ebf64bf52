package com.ib.jolt.ref.price;

import com.ib.jolt.math.ProbDistribution;

/**
 * Prices options from a distribution of the underlying's price at expiry.
 */
public interface ProbPriceIf {

    double getCallPrice(double strike);

    double getPutPrice(double strike);

    double getUndPriceMean();

    double getUndPriceStd();

    /** The density of the underlying's price at undPrice. */
    double getUndPriceProb(double undPrice);

    ProbDistribution getProbDistribution();
}
