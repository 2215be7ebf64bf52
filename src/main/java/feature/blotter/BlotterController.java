package feature.blotter;

import java.awt.Component;

import jclient.Order;

/**
 * Keeps the blotter's rows in step with the orders; OrderRefreshTask refreshes one order's row.
 */
public abstract class BlotterController {

	public abstract void refreshOrder(Order order);

	/**
	 * Whether the blotter order stands for the component: the component is shown and the order
	 * still works; a filled, cancelled or rejected order counts only when withDone is set.
	 */
	public static boolean isVisibleFor(Component component, Order order, boolean withDone) {
		if (component != null && !component.isShowing())
			return false;
		if (withDone)
			return true;
		return !order.isRejected() && !order.getState().isClosed();
	}
}
