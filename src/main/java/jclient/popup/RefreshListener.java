/*
 * Popup menu listener that closes the owning menu and turns automatic refresh off. It always sets
 * false rather than toggling, then refreshes the menus to show the change.
 */
package jclient.popup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshListener implements ActionListener {
		RefreshListener(DefaultPopupMenu defaultPopupMenu) {
			owner = defaultPopupMenu;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			owner.closeMenu();
			owner.getApp().setAutoRefresh(false);
			owner.getApp().updateMenus();
		}

		final DefaultPopupMenu owner;
}
