/*
 * Observer on an order's state that waits for the order to end. On a fill it submits the linked
 * ticket for the counter order; on a cancel or reject it cancels the order by id through the order
 * manager. In each of these cases it first detaches itself from the order.
 */
package feature.blotter;

import java.util.Observable;
import java.util.Observer;

import jclient.Order;

import jfix.FixOrderState;

import jutils.Utils;

import trader.order.OrderSource;

class OrderStateObserver implements Observer {
  final Order order;
  final Order counterOrder;
  final LinkedTicketHandler handler;
  final boolean autoSend;
  final Blotter owner;

  OrderStateObserver(Blotter owner,
      Order order,
      Order counterOrder,
      LinkedTicketHandler handler,
      boolean autoSend) {
    this.owner = owner;
    this.order = order;
    this.counterOrder = counterOrder;
    this.handler = handler;
    this.autoSend = autoSend;
  }

  @Override
  public void update(Observable o, Object arg) {
    if (order.getState().isFilled() || order.getState() == FixOrderState.CANCELLED || order.isRejected())  {
      // Detaching before acting means later state changes of the same order will not submit or
      // cancel a second time.
      order.removeStateObserver(this);
      if (order.getState().isFilled()) {
        // Arguments go as counter order first, then this order, along with the handler and the
        // autoSend flag.
        Blotter.submitLinkedTicket(owner, counterOrder, order, handler, autoSend);
      } else {
        Utils.log("cancel auto created ticket " + order.getOrderId());
        Blotter.client().getOrderManager().cancelOrder(order.getOrderId(), OrderSource.BLOTTER);
      }
    }
  }
}
