/*
 * Holds a low and high price as a DataItem; isValidRange accepts it only when both bounds pass
 * ChartHost.isValid and high is strictly above low.
 */
package com.ib.support.indicator;

import com.ib.support.DataItem;

public class PriceRange implements DataItem {

	/**
	 * Both bounds are equal, so isValidRange always rejects this sentinel.
	 */
	public static final PriceRange UNSET = new PriceRange(Double.MAX_VALUE, Double.MAX_VALUE);
	
	/**
	 * @return Returns the low.
	 */
	public double getLow() {
		return low;
	}
	/**
	 * @return Returns the high.
	 */
	public double getHigh() {
		return high;
	}

	private double low, high;

	@SuppressWarnings("unused")
	private PriceRange() {}
	
	public PriceRange(double low, double high) {
		this.low = low;
		this.high = high;
	}
	
	public boolean isValidRange() {
		boolean invalid = !ChartHost.isValid( low) 
				|| !ChartHost.isValid( high)
				|| !(high > low);
		if (invalid) {
			return false;
		}
		else {
			return true;
		}
	}
	@Override
	public String toString() { 
		return "(" + low + "," + high + ")";
	}
}
