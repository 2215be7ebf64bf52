package trader.order;

import jclient.Order;

/** Hears that an order being built (OrderUtils.complete) is ready. */
public interface OrderBuildCallback {
    void onOrderBuilt(Order order);
}
