package feature.clearing;

import jclient.Order;

/**
 * Brings an order's clearing in line after its account changed.
 */
public class ClearingHelper {

	/**
	 * The clearing becomes IB or Away for the order's executing broker; an "IB" clearing account
	 * is kept only with keepAccount.
	 */
	public static void update(Order order, boolean keepAccount) {
		if (keepAccount) {
			ClearingRules.setAwayOrIbClearing(order);
		} else {
			ClearingRules.resetClearing(order);
		}
	}
}
