/*
 * Cancels, when an action event fires, every order that the context's order manager returns from
 * getOrders(), in one cancel call with no filtering here.
 */
package feature.optionhedger.rollover;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jclient.Order;

class CancelAllOrdersListener implements ActionListener {
  final RolloverPanel owner;

  CancelAllOrdersListener(RolloverPanel owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e) {
    Order[] allOrders = RolloverPanel.getContextOf(owner).getOrderManager().getOrders();
    RolloverPanel.getContextOf(owner).getOrderManager().cancel(allOrders);
  }
}
