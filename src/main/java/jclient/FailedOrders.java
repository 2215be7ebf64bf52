package jclient;

import java.util.ArrayList;
import java.util.List;

import jutils.StringUtils;

/** The orders the session could not take (a restored order the order manager refused). */
public class FailedOrders {
    private final List orders = new ArrayList();

    public synchronized void record(Order order) {
        orders.add(order);
        StringUtils.logWarning("order not taken: " + order);
    }

    public synchronized List getOrders() {
        return new ArrayList(orders);
    }
}
