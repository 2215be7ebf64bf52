/*
 * On an action, copies the owner's current selection through the owner's copy action, passing the
 * table as the target component only when it is an AWT Component; otherwise nothing happens.
 */
package jclient.popup;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pelbetec.selection.SelectionSource;

class SelectionActionListener implements ActionListener {
	final TickerPopupMenu2 owner;
	
	SelectionActionListener( final TickerPopupMenu2 owner_) {
		owner = owner_;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		SelectionSource source = owner.getSelector().getTable();

		if (source instanceof Component) {
			TickerPopupMenu2.getCopyAction( owner).perform(owner.getSelector().createRequest(), (Component)source);
		}
	} 
}
