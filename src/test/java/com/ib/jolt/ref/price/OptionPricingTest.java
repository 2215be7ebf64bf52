package com.ib.jolt.ref.price;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Option prices from the price distributions of the reference data.
 */
class OptionPricingTest {

    @Test
    void lognormalPricesMatchBlackScholes() {
        // S = 100, T = 1, r = 5 %, sigma = 20 %: the Black-Scholes call at K = 100 is 10.4506,
        // discounted; the distribution gives undiscounted (forward) prices.
        LogNormPriceDist dist = new LogNormPriceDist(100, 1, 0.05, 0.2);
        double discount = Math.exp(-0.05);
        assertEquals(10.4506, dist.getCallPrice(100) * discount, 1e-4);
        assertEquals(5.5735, dist.getPutPrice(100) * discount, 1e-4);
        // put-call parity: C - P = F - K
        assertEquals(100 * Math.exp(0.05) - 90, dist.getCallPrice(90) - dist.getPutPrice(90), 1e-9);
        assertEquals(100 * Math.exp(0.05), dist.getUndPriceMean(), 1e-9);
        // far out of the money prices are clamped at zero, never negative
        assertEquals(0.0, dist.getPutPrice(0.001), 1e-12);
        assertTrue(dist.getCallPrice(1e6) >= 0);
    }

    @Test
    void normalPricesFollowBachelier() {
        NormPriceDist dist = new NormPriceDist(100, 10);
        // at the money: sigma * phi(0)
        assertEquals(10 * 0.3989422804014327, dist.getCallPrice(100), 1e-12);
        assertEquals(dist.getCallPrice(100), dist.getPutPrice(100), 1e-12);
        assertEquals(100 - 90, dist.getCallPrice(90) - dist.getPutPrice(90), 1e-9);
    }

    @Test
    void truncatedDistributionKeepsItsRange() {
        TruncatedLogNormPriceDist dist = new TruncatedLogNormPriceDist(100, 1, 0, 0.3, 80, 120);
        assertEquals(80, dist.getLeftTruncationPrice(), 1e-9);
        assertEquals(120, dist.getRightTruncationPrice(), 1e-9);
        // no price lies above the range, or below it
        assertEquals(0.0, dist.getCallPrice(130), 0);
        assertEquals(0.0, dist.getPutPrice(70), 0);
        // a call struck at the bottom of the range is worth the mean inside the range less the strike
        double call = dist.getCallPrice(80);
        assertTrue(call > 0 && call < 40, "call " + call);
        assertThrows(IllegalArgumentException.class, () -> new TruncatedLogNormPriceDist(100, 1, 0, 0.3, 120, 80));
    }

    @Test
    void mixtureWeighsItsComponents() {
        ProbPriceIf a = new NormPriceDist(100, 10);
        ProbPriceIf b = new NormPriceDist(110, 5);
        MixturePriceDist mix = new MixturePriceDist(new ProbPriceIf[] {a, b}, new double[] {0.25, 0.75});
        assertEquals(0.25 * a.getCallPrice(105) + 0.75 * b.getCallPrice(105), mix.getCallPrice(105), 1e-12);
        assertEquals(107.5, mix.getUndPriceMean(), 1e-12);
        // variance: E[X^2] - mean^2 = 0.25 * (100^2 + 10^2) + 0.75 * (110^2 + 5^2) - 107.5^2
        assertEquals(Math.sqrt(0.25 * 10100 + 0.75 * 12125 - 107.5 * 107.5), mix.getUndPriceStd(), 1e-9);
        assertThrows(IllegalArgumentException.class,
                () -> new MixturePriceDist(new ProbPriceIf[] {a, b}, new double[] {0.5, 0.6}));
        assertThrows(IllegalArgumentException.class,
                () -> new MixturePriceDist(new ProbPriceIf[] {a, b}, new double[] {1.0}));
    }
}
