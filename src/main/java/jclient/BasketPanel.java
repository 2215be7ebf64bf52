package jclient;

import java.util.ArrayList;
import java.util.List;

/** The orders the main window's basket panel lists. */
public class BasketPanel {
    private final List orders = new ArrayList();

    public synchronized void addOrder(Order order) {
        if (!orders.contains(order))
            orders.add(order);
    }

    public synchronized List getOrders() {
        return new ArrayList(orders);
    }
}
