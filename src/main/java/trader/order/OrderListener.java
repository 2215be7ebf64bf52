package trader.order;

import jclient.Order;

/**
 * Follows one order through its life: created, filled, removed.
 * A listener that treats every event alike implements only onOrderEvent.
 */
public interface OrderListener {
    default void onCreated(Order order) {
        onOrderEvent(order, OrderStatus.CREATED);
    }

    default void onFilled(Order order) {
        onOrderEvent(order, OrderStatus.FILLED);
    }

    default void onRemoved(Order order) {
        onOrderEvent(order, OrderStatus.REMOVED);
    }

    default void onOrderEvent(Order order, OrderStatus status) {
    }
}
