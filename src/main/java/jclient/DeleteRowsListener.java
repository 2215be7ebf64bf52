/*
 * Routes an action event to the delete-rows handler of the table held by its TablePanel; the event
 * itself is not examined.
 */
package jclient;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteRowsListener implements ActionListener {
    final TablePanel owner;
    
    DeleteRowsListener( TablePanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        TablePanel.getTable(owner).getListener().onDeleteRows();    
    }
}
