package trader.order;

/** The event an OrderListener hears of: an order created, filled or removed. */
public class OrderStatus {
    public static final OrderStatus CREATED = new OrderStatus("CREATED");
    public static final OrderStatus FILLED = new OrderStatus("FILLED");
    public static final OrderStatus REMOVED = new OrderStatus("REMOVED");

    private final String name;

    private OrderStatus(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
