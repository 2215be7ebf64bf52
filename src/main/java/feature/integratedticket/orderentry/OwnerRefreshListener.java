/*
 * Forwards a button press to the owner's controller as a refresh call, so the button itself holds
 * no logic.
 */
package feature.integratedticket.orderentry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OwnerRefreshListener implements ActionListener {

    final OrderEntryPanel owner;

    OwnerRefreshListener(final OrderEntryPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        OrderEntryPanel.controller(owner).refresh();
    }

}
