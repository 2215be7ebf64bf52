/*
 * Wraps an order event handler. Each event first goes to the wrapped handler; then, if the
 * predicate matches the order, the pane's table takes focus and the order's row becomes the only
 * selected row. Both support checks ask about the wrapped handler.
 */
package trader.common.order;

import feature.configure.order.attached.AttachedOrders;

import jclient.Order;

import trader.order.OrderEventHandler;
import trader.order.OrderEventType;
import trader.order.OrderSupport;

/**
 * Forwards order events to the wrapped handler and selects the row of each order accepted by the filter.
 */
public final class OrderRowSelector implements OrderEventHandler {

	@Override
	public void onOrderEvent(Order order, OrderEventType orderEventType) {
		// The wrapped handler runs first, so a row added while it handles the event can be found
		// by indexOf below.
		orderSource.onOrderEvent(order, orderEventType);

		if (filter.test(order)) {		
			TitlePane.orderTable(table).requestFocus();

			var index = TitlePane.orderModel(table).indexOf(order);
			// A negative index means the order has no row in the model, and the current selection
			// is then left as it is.
			if (index >= 0) {
				TitlePane.orderTable(table).clearSelection();
				TitlePane.orderTable(table).setRowSelectionInterval(index, index);
			}
		}
	}
	
	@Override
	public boolean isSupported() {
		return OrderSupport.isSupported(orderSource);
	}
	
	private OrderRowSelector(TitlePane orderTable, OrderEventHandler orderSource, OrderPredicate filter) {
		this.table = orderTable;
		this.orderSource = orderSource;
		this.filter = filter;
	}

	// package-level access to the private constructor
	OrderRowSelector(TitlePane orderTable, OrderEventHandler orderSource, OrderPredicate filter, OrderFilterListener marker) {
		// The marker argument is ignored; it only tells this overload apart from the private one.
		this(orderTable, orderSource, filter);
	}

	public boolean isAttachedSupported() {
		return AttachedOrders.isSupported(orderSource);
	}
	
	private final OrderEventHandler orderSource;
	private final OrderPredicate filter;
	final TitlePane table;
}
