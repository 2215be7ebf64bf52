package jibtypes;

import jfix.OrderId;

/** What an order is known by: its order id; a key made without one is equal only to itself. */
public class OrderKey {
    private final OrderId orderId;

    public OrderKey() {
        this(null);
    }

    public OrderKey(OrderId orderId) {
        this.orderId = orderId;
    }

    public OrderId getOrderId() {
        return orderId;
    }

    public boolean equals(Object o) {
        return o == this || orderId != null && o instanceof OrderKey && orderId.equals(((OrderKey) o).orderId);
    }

    public int hashCode() {
        return orderId == null ? System.identityHashCode(this) : orderId.hashCode();
    }

    public String toString() {
        return String.valueOf(orderId);
    }
}
