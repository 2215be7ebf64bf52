/*
 * Action bound to a ToolBar and a page; performing it opens that page for the triggering event in
 * the application's main window.
 */
package jtoolbar;

import java.awt.event.ActionEvent;

import jclient.AppContext;
import jclient.page.PageTag;

import trader.action.AppAction;

@SuppressWarnings("serial")
class ToolbarItemAction extends AppAction {
	
	final PageTag page;

	final ToolBar component;

	ToolbarItemAction(ToolBar component, String caption, PageTag page) {
		super(caption);
		this.component = component;
		this.page = page;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		page.open(e, AppContext.getInstance().getMainWindow());
	}

}
