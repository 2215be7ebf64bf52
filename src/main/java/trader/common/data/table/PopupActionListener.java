/*
 * Runs the delete-column action when the menu item fires, passing the item it was built with to
 * DeleteColumnMenuItem.delete.
 */
package trader.common.data.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PopupActionListener implements ActionListener {
	public void actionPerformed(ActionEvent e) {
		DeleteColumnMenuItem.delete(m_adapter);
	}
	
	PopupActionListener(DeleteColumnMenuItem deleteColumnMenuItem) {
		this.m_adapter = deleteColumnMenuItem;
	}
	
	private final DeleteColumnMenuItem m_adapter;
}
