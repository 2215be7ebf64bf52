package jclient;

/**
 * How an order is routed: automatically (its destination is the smart router) or to a destination
 * the user chose explicitly.
 */
public class OrderRouting {
    private final Order order;
    private boolean explicit;

    public OrderRouting(Order order) {
        this.order = order;
    }

    /** Whether the order goes to the smart router (its exchange is the auto-route destination). */
    public boolean isAutoRouted() {
        return jfix.FixConstants.AUTO_ROUTE.equals(order.getExchange());
    }

    /** Whether the user chose the order's destination; a prepared order's defaults leave such a choice alone. */
    public boolean isExplicit() {
        return explicit;
    }

    /** Forgets an explicit choice, so the order takes its default route again. */
    public void clear() {
        explicit = false;
    }

    /** Whether the order is routed to an away destination (an away order). */
    public boolean hasAwayDestination() {
        return order.isAway();
    }

    /** Whether the user chose the order's destination (see isExplicit). */
    public void setExplicit(boolean explicit) {
        this.explicit = explicit;
    }
}
