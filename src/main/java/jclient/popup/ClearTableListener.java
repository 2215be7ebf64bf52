/*
 * Forwards each menu click to the static invokeReset hook of the ResetCompressedViewItem it was
 * built for. The owner is its only state.
 */
package jclient.popup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearTableListener implements ActionListener {
		ClearTableListener(ResetCompressedViewItem resetCompressedViewItem) {
			owner = resetCompressedViewItem;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			ResetCompressedViewItem.invokeReset(owner);
		}

		final ResetCompressedViewItem owner;
}
