package trader.common.order;

import jclient.Order;

/**
 * A predicate on orders.
 */
public interface OrderPredicate {
	/*
	 * true if the order matches the criteria, false otherwise.
	 */
	abstract boolean test(Order order);
}
