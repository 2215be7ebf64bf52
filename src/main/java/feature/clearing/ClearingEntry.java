package feature.clearing;

import jfix.OrderType;

import jutils.StringUtils;

/**
 * One clearing record: the account code it clears for (its symbol), the route, the label shown
 * for it, the clearing account id, whether it is cleared through IB or PTA, its basis, whether
 * the account is overridden per order and whether it is preset. Its security type is null when it
 * applies to every type.
 */
public class ClearingEntry {
	private final String symbol;
	private final String route;
	private final String label;
	private final String accountId;
	private final boolean routed;
	private final boolean pta;
	private final boolean derived;
	private final String basis;
	private final boolean accountOverride;
	private final boolean preset;
	private OrderType orderType;

	public ClearingEntry(String symbol, String route, String label, String accountId, boolean routed, boolean pta,
			boolean derived, String basis, boolean accountOverride, boolean preset) {
		this.symbol = symbol;
		this.route = route;
		this.label = label;
		this.accountId = accountId;
		this.routed = routed;
		this.pta = pta;
		this.derived = derived;
		this.basis = basis;
		this.accountOverride = accountOverride;
		this.preset = preset;
	}

	public String getSymbol() {
		return symbol;
	}

	public String getRoute() {
		return route;
	}

	public String getLabel() {
		return label;
	}

	public String getAccountId() {
		return accountId;
	}

	public boolean isRouted() {
		return routed;
	}

	public boolean hasAccountOverride() {
		return accountOverride;
	}

	public boolean isPreset() {
		return preset;
	}

	public OrderType getOrderType() {
		return orderType;
	}

	/**
	 * The clearing the entry goes through: PTA, IB, or else its label (an away clearing).
	 */
	public String getExchange() {
		return pta ? "PTA" : routed ? "IB" : label;
	}

	/**
	 * Entries with the same key stand for the same clearing of one account.
	 */
	public String getKey() {
		return symbol + "/" + getExchange();
	}

	public ClearingKey createKey(boolean global) {
		// A global key leaves the account out, so it is shared by every account's entry.
		return new ClearingKey(global ? getExchange() : getKey(), getSortIndex());
	}

	/**
	 * Entries sort by this index; plain records come first.
	 */
	public int getSortIndex() {
		return 0;
	}

	/**
	 * Same account code and clearing account, ignoring case.
	 */
	public boolean matches(ClearingEntry other) {
		return other != null && StringUtils.equalsIgnoreCase(symbol, other.symbol)
				&& StringUtils.equalsIgnoreCase(accountId, other.accountId);
	}

	@Override
	public String toString() {
		return label;
	}
}
