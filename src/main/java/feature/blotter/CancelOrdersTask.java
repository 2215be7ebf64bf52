/*
 * Runnable that walks every order in the blotter's order model and cancels each one whose parent
 * id equals the given id, so all children of one parent are cancelled in one pass.
 */
package feature.blotter;

import java.util.Vector;

import jclient.Order;

class CancelOrdersTask implements Runnable {
  final BlotterModel owner;
  final long orderId;

  CancelOrdersTask(BlotterModel owner, long orderId) {
    this.owner = owner;
    this.orderId = orderId;
  }

  @Override
  public void run() {
    // The order model's list is a raw Vector and is cast here, so any non-Order element would
    // throw ClassCastException while iterating.
    for(Order order : (Vector<Order>) BlotterModel.getOrderModel(owner).getOrders()) {
      if(order.getAttributes().getParentId() == orderId) {
        order.cancel();
      }
    }
  }
}
