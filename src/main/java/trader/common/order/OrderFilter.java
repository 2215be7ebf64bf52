/*
 * Base for order filters. Subclasses decide acceptance in accepts and say through isUnconditional
 * whether they accept without testing. matches forwards to accepts, so the OrderFilter2 and
 * OrderSource views of a filter always agree.
 */
package trader.common.order;

import jclient.Order;
import jclient.OrderFilter2;

import trader.common.activity.ActivityNotifier;

import trader.order.OrderFilterType;

public abstract class OrderFilter extends ActivityNotifier implements OrderFilter2, OrderSource {

	/** The kind of the filter, and what it was made for; both may be absent. */
	private OrderFilterType filterType;
	private Object context;

	public OrderFilter() {
	}

	public OrderFilter(OrderFilterType filterType, Object context) {
		this.filterType = filterType;
		this.context = context;
	}

	public OrderFilterType getFilterType() {
		return filterType;
	}

	public Object getContext() {
		return context;
	}

	public abstract boolean accepts(Order order);

	public abstract boolean isUnconditional();
	
	/**
	 * Tests the order's primary order instead of the order itself; an order with no primary, or a
	 * null primary, is rejected.
	 */
	protected boolean acceptsPrimary(Order order) {
		return order.hasPrimary() && (order.primaryOrder() != null) && accepts(order.primaryOrder());
	}

	@Override
	public boolean matches(Order order) {
		return accepts(order);
	}
	
}
