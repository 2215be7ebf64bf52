/*
 * Popup menu listener. It closes the owning menu first, then runs the application's onArbCombo
 * command, then calls updateMenus so the menus reflect the new state.
 */
package jclient.popup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ArbComboListener implements ActionListener {
		ArbComboListener(DefaultPopupMenu defaultPopupMenu) {
			owner = defaultPopupMenu;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			owner.closeMenu();
			owner.getApp().onArbCombo();
			owner.getApp().updateMenus();
		}

		final DefaultPopupMenu owner;
}
