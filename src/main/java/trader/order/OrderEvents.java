/*
 * Holds named order events; when OrderManager.setState gets API_OPEN_ORDER, it marks the order as
 * an API client's before registering it.
 */
package trader.order;

public class OrderEvents {
    public static final OrderEvents API_OPEN_ORDER = new OrderEvents("API_OPEN_ORDER");

    private final String name;

    protected OrderEvents(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
