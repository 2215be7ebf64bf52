package ixnorel;

import jclient.Order;

/** Tells an API client of an open order of the session: the order, then its status. */
public class OpenOrderReporter {
    public void report(Order order, HistoryStore client) {
        client.sendOpenOrder(order);
        client.sendOrderStatus(order);
    }
}
