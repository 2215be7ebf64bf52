/*
 * Forwards each action event to its MenuController's onTransmitInvestmentOrdersSingle, without
 * reading the event itself.
 */
package portfolio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TransmitOrdersListener implements ActionListener {

    final MenuController owner;

    TransmitOrdersListener(MenuController owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {
        owner.onTransmitInvestmentOrdersSingle();
    }
}
