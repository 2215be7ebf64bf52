/*
 * Action listener that passes every event to the account model's onModelAcctAdd and ignores the
 * event itself.
 */
package jalrotor.models;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddAccountListener implements ActionListener {
    AddAccountListener(AccountModel owner) {
        this.owner = owner;
    }
    
    public void actionPerformed(ActionEvent e) {
        owner.onModelAcctAdd();
    }

    final AccountModel owner;
}
