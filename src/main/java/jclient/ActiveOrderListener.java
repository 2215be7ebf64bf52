package jclient;

/**
 * Told the active order of a table: the order of its first selected row that has one, else of its
 * first row that has one; null when no row has an order.
 */
public interface ActiveOrderListener {
    void onActiveOrder(Order order);
}
