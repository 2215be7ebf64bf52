/*
 * Forwards each click to the static toggleView hook of the ToggleViewItem it was built for.
 */
package jclient.popup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToggleViewListener implements ActionListener {
		ToggleViewListener(ToggleViewItem defaultPopupMenu) {
			owner = defaultPopupMenu;
		}

		/* (non-Javadoc)
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			ToggleViewItem.toggleView(owner);
		}

		final ToggleViewItem owner;
}
