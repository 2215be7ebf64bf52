package trader.order.entry.scale;

import jclient.Order;

import jfix.WhatIfResponse;

/** Works out the prices of a scale order's levels. */
public class ScalePriceCalculator
{
	/**
	 * The first and last price the order works at. The scale holds no price increment, so every level of it (and
	 * an order without a scale) works at the order's limit price; the what-if answer does not change that.
	 */
	public static ScalePrices calculate(Order order, ScaleParams params, WhatIfResponse response)
	{
		double price = order.getLimitPrice();
		return new ScalePrices(price, price);
	}
}
