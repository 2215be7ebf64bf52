/*
 * Forwards a button press to the owner's controller as an activate call, so the button itself
 * holds no logic.
 */
package feature.integratedticket.orderentry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OwnerButtonListener implements ActionListener {

    final OrderEntryPanel owner;

    OwnerButtonListener(final OrderEntryPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        OrderEntryPanel.controller(owner).activate();
    }

}
