/*
 * Action listener that first hides its HeaderPopupMenu, then asks that menu's header row handler
 * to create a header row from the clicked component.
 */
package jclient.popup;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CreateHeaderRowListener implements ActionListener {
	final HeaderPopupMenu owner;

	CreateHeaderRowListener( HeaderPopupMenu owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.hideMenu();
		owner.getHeaderRowHandler().onCreateHeaderRow((Component) e.getSource());
	}
}
