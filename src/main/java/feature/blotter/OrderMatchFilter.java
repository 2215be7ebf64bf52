/*
 * Matches orders whose parent order is the same instance, compared by reference, as the order
 * given at construction.
 */
package feature.blotter;

import jclient.Order;
import jclient.OrderFilter2;

class OrderMatchFilter implements OrderFilter2 {

	final Order order;
	final BlotterController controller;
	
	OrderMatchFilter(BlotterController controller, Order order) {
		this.controller = controller;
		this.order = order;
	}

	public boolean matches(Order p) {
		return p.getParentOrder() == order;
	}
}
