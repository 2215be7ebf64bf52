package trader.exercise.entry;

import java.util.Observable;
import java.util.Observer;

import jclient.Order;

import jfix.FixOrderState;

import jutils.StringUtils;

import trader.common.TraderException;

/**
 * This observer is instantiated only by {@link AbstractEntry} class.<br>
 * <br>
 * It observes the submitted exercise {@link Order} for state updates, reports
 * the outcome to the entry dialog and then stops observing the order.
 */
class OrderStateObserver implements Observer {

  // Reference for outer class instance. Must be passed via constructor.
  final AbstractEntry entry;

  OrderStateObserver(AbstractEntry entry) {
    this.entry = entry;
  }

  /**
   * Acts only on ACCEPTED, REJECTED and CANCELLED. Any other state leaves this observer
   * registered, so later updates still arrive. The update argument is cast to Order and must be
   * the order whose state changed.
   */
  @Override
  public void update(Observable observable, Object obj) {
    // if order was accepted
    Order order = (Order) obj;
    FixOrderState orderState = order.getOrderState();
    FixOrderState newState = orderState;
    FixOrderState acState = FixOrderState.ACCEPTED;
    if (newState == acState) {
      // quantity from the legs or from the user input
      int quantity = 0;
      // If reading the quantity throws, the error is only logged and success is still reported,
      // with quantity 0.
      try {
        quantity = entry.hasLegs() ?
            entry.getLegs().totalValue() : entry.getQuantityInput();
      } catch (final TraderException ex) {
        StringUtils.logError("Exception inside AbstractEntry.Observer.update: " + ex);
      }
      // process an event
      entry.onSuccess(
          entry.getAccountSpec(),
          quantity, false);
      // remove us from a future notification list
      order.removeStateObserver(this);
      return;
    }

    // if the request was rejected
    newState = orderState;
    acState = FixOrderState.REJECTED;
    if (newState == acState) {
      // process an event
      entry.onFailure(
          entry.getAccountSpec(),
          "Order rejected by CCP");
      // remove us from a future notification list
      order.removeStateObserver(this);
      return;
    }

    // if the order was cancelled
    newState = orderState;
    acState = FixOrderState.CANCELLED;
    // A cancelled order is reported as a failure with the same text as a rejection.
    if (newState == acState) {
      // then process a rejection
      entry.onFailure(
          entry.getAccountSpec(),
          "Order rejected by CCP");
      // remove us from a future notification list
      order.removeStateObserver(this);
    }
  }

}
