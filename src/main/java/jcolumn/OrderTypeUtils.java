/*
 * Static helpers that build the choices for order-type and price editors: order types from a
 * market rule, optionally extended with MARKET and VWAP entries; price levels around a reference
 * price; and formatted order-type display values. toOrderTypeEnum maps the two added strings back
 * to OrderType constants.
 */
package jcolumn;

import java.util.Vector;

import feature.market.efp.EfpFormatter;

import jclient.AppContext;
import jclient.Contract2;
import jclient.MarketData;
import jclient.Order;

import jfix.FixOrderState;

import jibtypes.OrderType;

import jmarketrules.MarketRule;

import belvalio.DisplayType;

import jutils.ArString;

public class OrderTypeUtils
{
	public static final String MARKET_TYPE = "MARKET";
	public static final String VWAP_TYPE = "VWAP";

	public static ArString buildOrderTypes(final Order order, final MarketRule marketRule, final double refPrice,
										   final boolean includePanicAuction, final boolean includeAxingAsOrderTypes)
	{
		ArString uniqueOrderTypes = marketRule.orderTypesFor(refPrice, order,
				order.getContext().getMarketRules(), includePanicAuction);

		if (includeAxingAsOrderTypes)
			uniqueOrderTypes = addAlgoTypes(order, uniqueOrderTypes);
		return uniqueOrderTypes;
	}

	public static ArString addAlgoTypes(final Order order, final ArString uniqueOrderTypes)
	{
		// Condition shared by both additions: FIX order type '2' or '1' together with state
		// FixOrderState.C.
		final boolean limitOrPreopen = (order.getFixOrdType() == '2'
								|| order.getFixOrdType() == '1')
								&& order.getState()
									== FixOrderState.C;

		boolean pegAuctionOrder = (limitOrPreopen &&
			order.getMarketRule().getOrderTypes().contains(OrderType.MARKET)) &&
			!order.getContext().isRestricted();

		// MARKET goes to the front of the list.
		if (pegAuctionOrder)
			uniqueOrderTypes.add(0, MARKET_TYPE);

		// VWAP is appended only when getStrategyNames has VWAP, the destination is SMART or VWAP,
		// and the shared condition holds.
		if (order.getStrategyNames().indexOf(VWAP_TYPE) >= 0)
		{
			String destType = order.getDestination();

			if (("SMART".equals(destType) || VWAP_TYPE.equals(destType)) && limitOrPreopen)
			{
				uniqueOrderTypes.add(VWAP_TYPE);
			}
		}
		// The passed list is changed in place and the same object is returned.
		return uniqueOrderTypes;
	}

	public static Vector buildPriceLevels(final double refPrice, final int interval, final int range)
	{
		// Works in hundredths: e.g. refPrice 10.00, interval 5 and range 10 give 10.10, 10.05,
		// 10.00 and 9.95. The level at -range is left out, and interval must be positive for the
		// loop to end.
		final int price = (int)Math.round(refPrice * 100);
		final Vector priceLevels = new Vector();
		for(int i = range; i > -range; i-=interval)
		{
			priceLevels.add(MarketData.formatPrice((price + i) / 100.0));
		}
		return priceLevels;
	}

	public static ArString buildDisplayValues(final Contract2 cn, final MarketRule marketRule, final double refPrice, final DisplayType nanoPrecision)
	{
		// Without a contract or a rule, the list starts empty and is returned as is.
		final ArString values = (cn != null && marketRule != null) ? marketRule.orderTypesForContract(refPrice, cn, AppContext.getInstance().getMarketRules(), false) : new ArString();
		for(int i = 0; i < values.size(); i++)
		{
			// Each entry is replaced at its own index by its formatted form, so order is kept;
			// nanoPrecision is used when given, plain formatting otherwise.
			if(nanoPrecision != null)
				values.add(i, EfpFormatter.formatForDisplay((String)(values.remove(i)), nanoPrecision));
			else
				values.add(i, EfpFormatter.formatPlain((String)(values.remove(i))));
		}
		return values;
	}

	public static OrderType toOrderTypeEnum(final Object rawValue)
	{
		if(MARKET_TYPE.equals(rawValue))
			return (OrderType.MARKET);
		if(VWAP_TYPE.equals(rawValue))
			return (OrderType.VWAP);
		// Any other value, including null, yields null.
		return (null);
	}
}
