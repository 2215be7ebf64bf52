/*
 * Takes an order and an argument but keeps neither; both callbacks do nothing.
 */
package jclient;

public class OrderUpdateNotifier {
    public OrderUpdateNotifier(Order order, Object arg1) {
    }

    public void onNotify() {}

    public void onDirty() {}
}
