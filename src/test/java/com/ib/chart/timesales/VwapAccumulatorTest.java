package com.ib.chart.timesales;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * Primes a VwapAccumulator as applyPriceFilter does and checks that each accepted bid record gets
 * the running volume-weighted average as its trade price.
 */
class VwapAccumulatorTest {

    private static TimeSalesRecord2 bid(double price, long size) {
        TimeSalesRecord2 rec = new TimeSalesRecord2(1000L, 2000L);
        rec.setBidPrice(price);
        rec.setBidSize(size);
        return rec;
    }

    @Test
    void firstPriceStartsTheAverageWithItsOwnSize() {
        // as applyPriceFilter sets it up: the start time as size, no price yet
        VwapAccumulator vwap = new VwapAccumulator();
        vwap.setCumulativeSize(1700000000000L);
        vwap.setAveragePrice(Double.MAX_VALUE);
        vwap.setMultiplier(1);
        TimeSalesRecord2 first = bid(10.0, 100);
        TimeSalesRecord2 second = bid(13.0, 50);

        vwap.accept(null, first, null);
        vwap.accept(null, second, null);

        // The first price is 10.0 and the second is (10×100 + 13×50) / 150 = 1650 / 150 = 11.0, so
        // the start-time size and the MAX_VALUE price do not enter the average.
        assertEquals(10.0, first.getTradePrice(), 1e-9);
        assertEquals(11.0, second.getTradePrice(), 1e-9);
    }
}
