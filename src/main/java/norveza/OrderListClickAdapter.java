/*
 * Cancels an order in the dialog's list as soon as its row is pressed.
 */
package norveza;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class OrderListClickAdapter extends MouseAdapter
{
  final CancelOrdersDialog dialog;

  OrderListClickAdapter(CancelOrdersDialog dialog)
  {
    this.dialog = dialog;
  }

  @Override
  public void mousePressed(MouseEvent e)
  {
    // locationToIndex gives -1 for an empty list, which the second check skips.
    int index = CancelOrdersDialog.getOrderList(dialog).locationToIndex(e.getPoint());
    if (index >= CancelOrdersDialog.getOrders(dialog).size())
      return;

    if (index >= 0)
      CancelOrdersDialog.cancelOrderAt(dialog, index);
  }
}
