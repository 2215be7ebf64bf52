package trader.order;

import jclient.Order;

/**
 * Follows one order through its life: created, filled, removed.
 */
public interface OrderListener {
    void onCreated(Order order);

    void onFilled(Order order);

    void onRemoved(Order order);
}
