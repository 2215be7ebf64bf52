/*
 * Action listener that forwards any action to the listener of the owner panel's model as a request
 * to modify multiple orders.
 */
package jclient;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ModifyMultipleOrdersListener implements ActionListener {
    final OrdersPanel owner;

    ModifyMultipleOrdersListener(OrdersPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent evt) {
        OrdersPanel.getModel(owner).getListener().onModifyMultipleOrders();
    }
}
