package feature.clearing.profiles;

import feature.clearing.ClearingEntry;
import feature.clearing.ClearingLookup;

import jibtypes.OrderType;

import jutils.StringUtils;

/**
 * Picks the clearing record of an account code for an order whose symbol has a clearing profile.
 */
public class ProfileResolver {

	/**
	 * The first record of the account code whose route (empty for every exchange) fits the
	 * exchange; null when none fits or there are no records. The caller already found the symbol's
	 * profile; records are not kept per order type (limit, market, ...), so every type takes them.
	 */
	public static ClearingEntry resolve(String account, OrderType orderType, String symbol, ClearingLookup registry,
			String exchange) {
		if (registry == null)
			return null;
		for (int i = 0; i < registry.size(); i++) {
			ClearingEntry entry = registry.entryAt(i);
			if (StringUtils.equalsIgnoreCase(entry.getSymbol(), account)
					&& StringUtils.matches(exchange, entry.getRoute()))
				return entry;
		}
		return null;
	}
}
