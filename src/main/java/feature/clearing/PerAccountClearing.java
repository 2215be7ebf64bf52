/*
 * ClearingEntry subtype holding its own sort index and a per-account flag. The public constructor
 * derives two flags from the type: "IB" or "PTA" sets one, "PTA" alone the other, and "Away" with
 * an empty symbol substitutes the AWAY tag text. The private constructors build a "PerAccount"
 * entry with perAccount set. matches also requires keys equal ignoring case.
 */
package feature.clearing;

import jclient.AppContext;

import jutils.StringUtils;

import trader.common.tag.TagConstants;

public class PerAccountClearing extends ClearingEntry {

	private final int sortIndex;
	private final boolean perAccount;

	/**
	 * @return perAccount
	 */
	public boolean isPerAccount() {
		return perAccount;
	}

	@Override
	public int getSortIndex() {
		return sortIndex;
	}

	public PerAccountClearing(String route, String account, String symbol,
			String exchange, String type, int sortIndex, String basis)
	{
		super(account, route, "Away".equals(type) && StringUtils.isEmpty(symbol)
				? TagConstants.AWAY.getText()
				: symbol, exchange, "IB".equals(type) || "PTA".equals(type),
				"PTA".equals(type), false, basis, false, false);
		this.sortIndex = sortIndex;
		this.perAccount = false;
	}

	private PerAccountClearing(String symbol, int index) {
		this("", symbol, index);
	}


	private PerAccountClearing(String symbol,
							   String exchange, int index) {
		super(symbol, exchange, "PerAccount", "", false, false, false, null, true, false);
		this.sortIndex = index;
		this.perAccount = true;
	}

	public static PerAccountClearing createPerAccount(String symbol,
			String exchange, int index) {
		return new PerAccountClearing(symbol, exchange, index);
	}

	/**
	 * Passes the account with an empty exchange to the private "PerAccount" constructor.
	 */
	public static PerAccountClearing createWithIndex(String account, int index) {
		return new PerAccountClearing(account, index);
	}


	/**
	 * The type argument is null, so both type-derived flags are false; "All" in any case gets sort
	 * index 19, any other account 20.
	 */
	public static PerAccountClearing createForAccount(String account) {
		return new PerAccountClearing(account, AppContext.current().getDefaultAccount(), "", "IB", null,
				StringUtils.equalsIgnoreCase(account, "All") ? 19 : 20, null);
	}

	@Override
	public boolean matches(ClearingEntry other) {
		return super.matches(other)
				&& StringUtils.equalsIgnoreCase(this.getKey(), other.getKey());
	}


}
