/*
 * Action listener that calls onSingleAccountComboChanged on the account model for every event and
 * ignores the event's contents.
 */
package jalrotor.models;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SingleAccountComboListener implements ActionListener {
    SingleAccountComboListener(AccountModel owner) {
        this.owner = owner;
    }
    
    public void actionPerformed(ActionEvent e) {
        owner.onSingleAccountComboChanged();
    }
    
    final AccountModel owner;
}
