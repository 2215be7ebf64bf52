/*
 * Wraps a time and price given by its creator as a PriceTick with zero volume that is never
 * pending, so it can go wherever a PriceTick is taken.
 */
package com.ib.chart.timesales;

import solleza.xml.PriceTick;

/**
 * Synthetic tick
 */
class SyntheticTick implements PriceTick {

    /** Trade time */
    final long	time;

    /** Trade price */
    final double	price;

    /**
     * Calculator that created the tick; stored but not read here.
     */
    final TimeSalesCalculator owner;

    SyntheticTick( TimeSalesCalculator owner, long t, double p) {
        this.owner = owner;
        time = t;
        price = p;
    }

    @Override
	public long getTimeMillis() {
        return time;
    }

    @Override
	public double getPrice() {
        return price;
    }

    @Override
	public long getVolume() {
        return 0;
    }

    @Override
	public boolean isPending() {
        return false;
    }
}
