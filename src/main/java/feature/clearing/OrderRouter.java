package feature.clearing;

import jalrotor.def.AccountSpec;

import jfix.OrderType;

/**
 * Takes the clearing route that ClearingRouter picked: the clearing (IB, PTA or the away label),
 * the route, the account, the clearing account id and the order type.
 */
public class OrderRouter extends jclient.Contract2 {
	private String clearingExchange;
	private String clearingRoute;
	private AccountSpec routedAccount;
	private String clearingAccountId;
	private OrderType routedOrderType;
	private boolean routed;

	public void route(String exchange, String route, AccountSpec account, String accountId, OrderType orderType,
			boolean routed) {
		this.clearingExchange = exchange;
		this.clearingRoute = route;
		this.routedAccount = account;
		this.clearingAccountId = accountId;
		this.routedOrderType = orderType;
		this.routed = routed;
	}
}
