/*
 * Serves as the order predicate that matches without inspecting the order.
 */
package trader.common.order;

import jclient.Order;

/**
 * Always returns true.
 */

class AcceptAllFilter implements OrderPredicate {
	@Override
	public boolean test(Order order) {
		return true;
	}
}
