/*
 * Places the rollover combo order once the combo's quotes are ready. run builds a
 * CreateOrderAction from the panel and the callback's OrderPlan, then asks the order manager to
 * create an order from that action's template for the combo instrument, using OrderOrigin.DEFAULT.
 */
package feature.optionhedger.rollover;

import jclient.Instrument;

import pelbetec.CreateOrderAction;

import trader.order.OrderOrigin;

class SendComboOrderTask implements Runnable {
  final ComboSecDefCallback callback;
  final Instrument order;

  SendComboOrderTask(ComboSecDefCallback callback, Instrument order) {
    this.callback = callback;
    this.order = order;
  }

  public void run() {
    CreateOrderAction action =
        RolloverPanel.createOrderActionOf(callback.owner.owner, callback.combo);

    RolloverPanel.getContextOf(callback.owner.owner).getOrderManager().createOrder(
        action.getTemplate(), null, order, OrderOrigin.DEFAULT);
  }
}
