/*
 * Forwards a button press to the owner's controller as a cancel call, and nothing else.
 */
package feature.integratedticket.orderentry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OwnerCancelListener implements ActionListener {

    final OrderEntryPanel owner;

    OwnerCancelListener(final OrderEntryPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        OrderEntryPanel.controller(owner).cancel();
    }

}
