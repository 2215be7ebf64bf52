/*
 * Sends every action event it receives to OrderFieldsPanel.onAction for its owning panel, and does
 * not read the event itself.
 */
package feature.integratedticket.orderentry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionHandler implements ActionListener {

    final OrderFieldsPanel owner;

    ActionHandler(OrderFieldsPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        OrderFieldsPanel.onAction(this.owner);
    }
}
