package jclient;

/** Hears the orders a tracker or page follows: an order's update, a new order, a reset of all. */
public interface OrderListener {
    default void onOrderUpdate(Order ord, boolean isPending) {}

    default void onOrderAdded(Order ord) {}

    default void onReset() {}
}
