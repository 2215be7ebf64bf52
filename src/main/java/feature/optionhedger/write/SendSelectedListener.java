/*
 * Action listener that sends the orders the host's services report as selected through the host's
 * hotkey handler; CancelSelectedListener cancels that same selection instead.
 */
package feature.optionhedger.write;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jclient.Order;

class SendSelectedListener
  implements ActionListener
{
  final WriteOptionsPanel owner;

  SendSelectedListener(WriteOptionsPanel owner)
  {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e) {
    Order[] orders = WriteOptionsPanel.getHost(owner).getServices().getSelectedOrders();
    WriteOptionsPanel.getHost(owner).getHotkeys().sendOrders(orders);
  }
}
