/*
 * Forwards each click to the static toggleTotalRowOf hook of its ToggleTotalRowMenuItem, which
 * flips and saves the total row setting.
 */
package jclient.popup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToggleTotalRowListener implements ActionListener {
		ToggleTotalRowListener(ToggleTotalRowMenuItem popupMenu) {
			owner = popupMenu;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			ToggleTotalRowMenuItem.toggleTotalRowOf(owner);
		}

		final ToggleTotalRowMenuItem owner;
}
