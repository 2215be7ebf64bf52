/*
 * Refreshes the OrderTracker on every order event, whatever the order or status.
 */
package jclient;

import trader.order.OrderListener;
import trader.order.OrderStatus;

class OrderCompletionListener2 implements OrderListener {
  final OrderTracker tracker;

  OrderCompletionListener2(OrderTracker tracker) {
    this.tracker = tracker;
  }

  public void onOrderEvent(Order order, OrderStatus status) {
    tracker.refresh();
  }

}
