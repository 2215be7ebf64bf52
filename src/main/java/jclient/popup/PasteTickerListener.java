/*
 * Popup menu listener that closes the owning menu, then runs the application's ticker paste
 * command. Unlike its sibling listeners, it does not call updateMenus afterwards.
 */
package jclient.popup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PasteTickerListener implements ActionListener {
		PasteTickerListener(DefaultPopupMenu defaultPopupMenu) {
			owner = defaultPopupMenu;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			owner.closeMenu();
			owner.getApp().onPageTickerEditPaste();
		}

		final DefaultPopupMenu owner;
}
