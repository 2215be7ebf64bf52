package jibtypes;

import jfix.OrderId;

/**
 * What an order is known by: its order id, or the client order id it was sent under; a key made
 * without an order id is equal only to itself.
 */
public class OrderKey {
    private final String id;
    private final OrderId orderId;

    public OrderKey() {
        this((OrderId) null);
    }

    /** The key of the order sent under the id (its client order id). */
    public OrderKey(String id) {
        this.id = id;
        this.orderId = null;
    }

    public OrderKey(OrderId orderId) {
        this.id = null;
        this.orderId = orderId;
    }

    public String id() {
        return id;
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
        return orderId != null ? String.valueOf(orderId) : String.valueOf(id);
    }
}
