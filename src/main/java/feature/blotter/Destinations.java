package feature.blotter;

import jfix.ExchangeRouteTable;
import jfix.FixUtil;

import jutils.StringUtils;

/**
 * The routing destinations. A destination names the exchange it routes to, written as the route
 * tables write exchanges (IBCX is the smart router, SMART).
 */
public class Destinations {
	/** The exchange code of a destination; null for none. */
	public String getExchange(String destination) {
		if (StringUtils.isBlank(destination))
			return null;
		return ExchangeRouteTable.normalizeExchange(FixUtil.decodeExchange(destination.trim()));
	}
}
