/*
 * Map key for an order's window that pairs window identity with the order's serial, so two Order
 * objects with the same serial in the same window give equal keys.
 */
package trader.order.confirm;

import java.awt.Window;

import jclient.Order;

final class OrderWindowKey {
    private final Order order;
    private final Window window;

    private OrderWindowKey(final Window window, final Order order) {
        this.window = window;
        this.order = order;
    }

    @Override
    public int hashCode() {
        int hash = 1;
        // Combines the window's own hash with the serial cast to int; these are the same two parts
        // equals compares, so equal keys hash alike.
        hash = 31 * hash + this.window.hashCode();
        hash = 31 * hash + (int) this.order.getSerial();
        return hash;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderWindowKey)) {
            return false;
        }
        final OrderWindowKey other = (OrderWindowKey) obj;
        // Windows compare by identity, and orders compare only by serial.
        return this.order.getSerial() == other.order.getSerial()
                && this.window == other.window;
    }

    OrderWindowKey(final Window window, final Order order,
            final ContentRefreshTask refreshTask) {
        this(window, order);
    }
}
