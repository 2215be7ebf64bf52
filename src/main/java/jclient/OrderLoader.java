/*
 * Deferred task that loads one FIX order into an order book while holding the log lock.
 */
package jclient;

class OrderLoader implements Runnable {
    public void run() {
        synchronized (jutils.Log.lock()) {
            OrderBook.loadOrder(owner, order);
        }
    }

    OrderLoader(OrderBook book, jfix.FixOrder order) {
        owner = book;
        this.order = order;
    }

    final OrderBook owner;
    final jfix.FixOrder order;
}
