package jclient;

public interface OrderFilter {

    /** Orders that can still be deactivated: not closed, and deactivation allowed. */
    OrderFilter DEACTIVATABLE = new OrderFilter() {
        public boolean accept(Order order) {
            return !order.getState().isClosed() && order.canDeactivate();
        }
    };

    /**
     * Decides for each order whether it passes the filter.
     */
    boolean accept(Order order);
}
