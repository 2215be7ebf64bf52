/*
 * Runnable that shows one order in the blotter and refreshes it, unless the order model has been
 * closed by the time the task runs, so a late update does not touch a closed blotter.
 */
package feature.blotter;

import jclient.Order;

class DeferredOrderTask implements Runnable {
  final Order order;
  final boolean flag;
  final OrderUpdateHandler owner;

  DeferredOrderTask(OrderUpdateHandler owner, Order order, boolean first) {
    this.owner = owner;
    this.order = order;
    this.flag = first;
  }

  @Override
  public void run() {
    if (!BlotterModel.getOrderModel(owner.model).isClosed()) {
      // The boolean passed in as "first" is handed on unchanged to showOrder.
      BlotterModel.showOrder(owner.model, order, flag);
      BlotterModel.refresh(owner.model);
    }
  }
}
