package feature.blotter;

import jclient.Order;

/**
 * Keeps the blotter's rows in step with the orders; OrderRefreshTask refreshes one order's row.
 */
public abstract class BlotterController {

	public abstract void refreshOrder(Order order);
}
