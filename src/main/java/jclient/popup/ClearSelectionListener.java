/*
 * Action listener for a ResetColumnMenuItem: on click it triggers the item's action, but does
 * nothing while the item's column is null.
 */
package jclient.popup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearSelectionListener implements ActionListener {
	final ResetColumnMenuItem owner;
	ClearSelectionListener(ResetColumnMenuItem src) {
		this.owner = src;
	}
	@Override
	public void actionPerformed(ActionEvent e) {
		if (ResetColumnMenuItem.getColumn(owner) == null) {
			return;
		}
		ResetColumnMenuItem.triggerAction(owner);
	}
}
