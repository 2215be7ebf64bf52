package feature.configure.order.attached;

import trader.order.OrderEventHandler;

public class AttachedOrders {

    /**
     * Whether attached orders can go through the handler: an order event handler that is not
     * supported takes no orders, attached ones included.
     */
    public static boolean isSupported(OrderEventHandler handler) {
        return handler != null && handler.isSupported();
    }
}
