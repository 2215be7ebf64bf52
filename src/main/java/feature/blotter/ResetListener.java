/*
 * Action listener that resets its orders view each time the action fires.
 */
package feature.blotter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetListener implements ActionListener {
  final OrdersView owner;

  ResetListener(OrdersView owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    OrdersView.reset(owner);
  }
}
