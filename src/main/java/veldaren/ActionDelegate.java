/*
 * Forwards every action event to OrderEntryForm.onAction, passing the form this delegate was built
 * for.
 */
package veldaren;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionDelegate implements ActionListener {
    final OrderEntryForm owner;

    ActionDelegate(OrderEntryForm owner) {
        this.owner = owner;
    }


    public void actionPerformed(ActionEvent ev) {
        OrderEntryForm.onAction(this.owner);
    }
}
