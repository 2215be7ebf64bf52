package trader.order;

import jclient.Order;

/** Told of each order event; a handler that is not supported is not used. */
public interface OrderEventHandler {
    void onOrderEvent(Order order, OrderEventType orderEventType);

    boolean isSupported();
}
