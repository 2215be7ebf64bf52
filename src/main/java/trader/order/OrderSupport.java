package trader.order;

public class OrderSupport {

    /** Whether the handler takes order events: the handler's own answer. */
    public static boolean isSupported(OrderEventHandler handler) {
        return handler.isSupported();
    }
}
