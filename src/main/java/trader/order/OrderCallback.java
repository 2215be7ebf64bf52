package trader.order;

import jclient.Order;

/** Told when an order scheduled for a contract is ready, and where it came from. */
public interface OrderCallback {
    void orderReady(Order order, OrderOrigin origin);
}
