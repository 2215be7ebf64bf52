/*
 * Ends editing on an EditorPanel when it loses focus, except when controlFlag is zero, the panel
 * is not suspended, and focus has moved to the panel's popup or to one of its child components.
 */
package jclient;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class OwnerFocusListener extends FocusAdapter {
	final EditorPanel owner;

	OwnerFocusListener(
		final EditorPanel owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void focusLost(
		final FocusEvent event) {
		if (ClientApp.controlFlag == 0) {
			boolean bValue = EditorPanel.isSuspended(owner);

			if (!bValue) {
				if (EditorPanel.hasPopupFocus(owner)) {
					return;
				} else if (EditorPanel.isChildFocused(owner)) {
					return;
				}
			}
		}
		EditorPanel.setEditing(owner, false);
	}
}
