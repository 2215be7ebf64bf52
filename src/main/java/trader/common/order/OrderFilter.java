package trader.common.order;

import jclient.Order;
import jclient.OrderFilter2;

import trader.common.activity.ActivityNotifier;

public abstract class OrderFilter extends ActivityNotifier implements OrderFilter2, OrderSource {

	public abstract boolean accepts(Order order);

	public abstract boolean isUnconditional();
	
	/**
	 * Tests only the primary order, never the order itself; false when there is no primary or it
	 * is null.
	 */
	protected boolean acceptsPrimary(Order order) {
		return order.hasPrimary() && (order.primaryOrder() != null) && accepts(order.primaryOrder());
	}

	@Override
	public boolean matches(Order order) {
		return accepts(order);
	}
	
}
