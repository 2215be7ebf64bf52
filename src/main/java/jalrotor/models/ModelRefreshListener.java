/*
 * Action listener that asks AccountModel to refresh its models on each event and ignores the
 * event's contents.
 */
package jalrotor.models;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ModelRefreshListener implements ActionListener {

	ModelRefreshListener(AccountModel owner) {
	    this.owner = owner;
	}
	
	public void actionPerformed(ActionEvent e) {
	    AccountModel.refreshModels(owner);
	}
    
	final AccountModel owner;
}
