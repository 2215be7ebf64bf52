package feature.fx.order;

import jclient.Contract2;
import jclient.Order;

import jfix.OrderType;

/** Whether an order trades a currency pair. */
public class FxOrderChecks {
	/** True for an order on a forex (CASH) contract; false for null. */
	public static boolean isFxOrder(Order order) {
		if (order == null)
			return false;
		Contract2 contract = order.getContract();
		return contract != null && contract.secType() == OrderType.CASH;
	}
}
