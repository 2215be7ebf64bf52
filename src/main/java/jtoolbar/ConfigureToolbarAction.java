/*
 * Menu action that opens the application's configuration dialog on its "Toolbar" page over the
 * workspace.
 */
package jtoolbar;

import java.awt.event.ActionEvent;

import jclient.AppContext;

import trader.action.AppAction;

@SuppressWarnings("serial")
class ConfigureToolbarAction extends AppAction {
	
	final JtsToolbar toolbar;
	final AppContext client;
	final ToolbarPopupMenu popup;
	
	ConfigureToolbarAction(ToolbarPopupMenu popup, String caption, JtsToolbar toolbar, AppContext client) {
		super(caption);
		this.popup = popup;
		this.toolbar = toolbar;
		this.client = client;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		// prepare() runs before show() on each invocation, so the dialog is set up before it
		// appears.
		client.getConfigDialog().prepare();
		client.getConfigDialog().show("Toolbar", client.getWorkspace());
	}
	
}
