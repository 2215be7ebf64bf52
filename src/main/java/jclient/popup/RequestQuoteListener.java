/*
 * Popup menu listener that closes the owning menu, runs the application's onRequestQuote command,
 * and then calls updateMenus so menu states match the result.
 */
package jclient.popup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RequestQuoteListener implements ActionListener {
		RequestQuoteListener(DefaultPopupMenu defaultPopupMenu) {
			owner = defaultPopupMenu;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			owner.closeMenu();
			owner.getApp().onRequestQuote();
			owner.getApp().updateMenus();
		}

		final DefaultPopupMenu owner;
}
