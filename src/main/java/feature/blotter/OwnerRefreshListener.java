/*
 * Each action event triggers OrderDialog.refresh on the owner given at construction; the event
 * itself is ignored.
 */
package feature.blotter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OwnerRefreshListener implements ActionListener {

	final OrderDialog owner;

	OwnerRefreshListener(OrderDialog owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		OrderDialog.refresh(owner);
	}
}
