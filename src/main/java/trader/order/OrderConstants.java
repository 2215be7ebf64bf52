package trader.order;

public class OrderConstants {
    /** The origin of orders made without a window of their own. */
    public static final OrderOrigin DEFAULT_SOURCE = OrderOrigin.DEFAULT;
}
