package jclient;

import java.util.ArrayList;
import java.util.List;

/** The orders attached to an order, in the order they were attached. */
public class OrderAttachments {
    private final List orders = new ArrayList();

    public void add(Order order) {
        orders.add(order);
    }

    public int getCount() {
        return orders.size();
    }

    public Order get(int index) {
        return (Order) orders.get(index);
    }
}
