/*
 * Action listener that refreshes its orders view on every action, always with both flags true and
 * no extra argument.
 */
package feature.blotter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshListener implements ActionListener {
  final OrdersView owner;

  RefreshListener(OrdersView owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    OrdersView.refresh(owner, true, true, null);
  }
}
