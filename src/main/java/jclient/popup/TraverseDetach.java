/*
 * Component visitor that gives each attached component the owning PopupMenuWindow's mouse
 * listener, so clicks on those components reach the popup window. Skipped components are left
 * untouched.
 */
package jclient.popup;

import java.awt.Component;

import obtator.trader.common.traverse.ComponentVisitor;

class TraverseDetach implements ComponentVisitor {
		TraverseDetach(PopupMenuWindow popupMenuWindow) {
			owner = popupMenuWindow;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see obtator.trader.common.traverse.ComponentVisitor#skip(java.awt.Component)
		 */
		public void skip(Component c) {
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see obtator.trader.common.traverse.ComponentVisitor#attach(java.awt.Component)
		 */
		public void attach(Component candidate) {
			// Visiting the same component twice adds the listener twice, because nothing here
			// checks whether it is already attached.
			candidate.addMouseListener(PopupMenuWindow.getMouseListener(owner));
		}

		final PopupMenuWindow owner;
}
