package belvalio;

import feature.clearing.ClearingHelper;

import jclient.Order;

/**
 * The routing an order's clearing implies.
 */
public class RoutingStrategy {
    /** Brings the order's clearing (IB or away) in line with its account again, keeping the account. */
    public static void apply(Order order) {
        ClearingHelper.update(order, true);
    }
}
