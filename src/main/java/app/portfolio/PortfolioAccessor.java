package app.portfolio;

import jalrotor.AccountListenerAdapter;
import jalrotor.def.AccountSpec;

/**
 * The account events of a portfolio (Portfolio.getAccessor()): the account spec the feed reports is
 * the one loadPositions and getPositionForAccount read.
 */
class PortfolioAccessor extends AccountListenerAdapter {
	final Portfolio portfolio;

	PortfolioAccessor(Portfolio portfolio) {
		this.portfolio = portfolio;
	}

	public void onSpecChanged(AccountSpec spec) {
		Portfolio.setAccountSpec(portfolio, spec);
	}
}
