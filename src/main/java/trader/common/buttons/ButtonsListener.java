/*
 * Turns order events into a refresh of the owning button panel. A list change, a status change or
 * a single order change each call ButtonPanel.refreshOf, ignoring the order and flag passed.
 */
package trader.common.buttons;

import jclient.Order;
import jclient.OrderListener;

class ButtonsListener implements OrderListener {
    ButtonsListener(ButtonPanel owner) { this.owner = owner; }
    final ButtonPanel owner;

    public void ordersChanged() { ButtonPanel.refreshOf(owner); }
    public void orderStatusChanged( Order o,boolean b ) { ButtonPanel.refreshOf(owner); }
    public void orderChanged( Order o ) { ButtonPanel.refreshOf(owner); }
}
