/*
 * Sends a menu item's action event to RemoveMenuItem.doRemove, which removes the toolbar item that
 * menu item last located.
 */
package jtoolbar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RemoveMenuItemListener implements ActionListener {
	
	final RemoveMenuItem owner;
	
	RemoveMenuItemListener(RemoveMenuItem item) {
		this.owner = item;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		RemoveMenuItem.doRemove(this.owner);
	}
	
}
