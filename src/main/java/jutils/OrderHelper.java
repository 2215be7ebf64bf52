package jutils;

import jclient.Order;

public class OrderHelper {
    /** Marks the order as being cancelled before its cancel is sent, so it is prepared once. */
    public static void prepareCancel(Order order) {
        order.setCancelling(true);
    }
}
