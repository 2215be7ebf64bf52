/*
 * Action listener that asks the host's services for the selected orders and hands that same array
 * to the host's hotkey handler to cancel them.
 */
package feature.optionhedger.write;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jclient.Order;

class CancelSelectedListener
  implements ActionListener
{
  final WriteOptionsPanel owner;

  CancelSelectedListener(WriteOptionsPanel owner)
  {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent event) {
    Order[] orders = WriteOptionsPanel.getHost(owner).getServices().getSelectedOrders();
    WriteOptionsPanel.getHost(owner).getHotkeys().cancelOrders(orders);
  }
}
