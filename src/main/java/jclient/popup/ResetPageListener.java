/*
 * Popup menu listener that closes the owning menu, then asks the menu owner's page manager to
 * reset page '0' of kind PageKind.STANDARD. The page is fixed whatever is selected.
 */
package jclient.popup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jibtypes.PageKind;

class ResetPageListener implements ActionListener {
		ResetPageListener(DefaultPopupMenu defaultPopupMenu) {
			owner = defaultPopupMenu;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			owner.closeMenu();
			owner.getAccount().getPageManager().resetPage('0', PageKind.STANDARD);
		}

		final DefaultPopupMenu owner;
}
