package jclient;

public interface OrderFilter {
    /**
     * Decides for each order whether it passes the filter.
     */
    boolean accept(Order order);
}
