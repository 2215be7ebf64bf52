/*
 * Forwards each click to the static invokeResetLayout hook of its ResetScannerLayoutItem. The
 * owner is the only state it keeps.
 */
package jclient.popup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToggleRefreshListener implements ActionListener {
		ToggleRefreshListener(ResetScannerLayoutItem rfOptionsItem) {
			owner = rfOptionsItem;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			ResetScannerLayoutItem.invokeResetLayout(owner); 
		}

		final ResetScannerLayoutItem owner;
}
