/*
 * Adapts a Swing action into a toolbar component factory: each createComponent call wraps the same
 * action in a new menu item, and the tooltip comes from the action.
 */
package jclient.popup;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JMenuItem;

import pelbetec.HotkeyMgr;

import jtoolbar.ToolbarComponentFactory;

class ActionToolbarItem implements ToolbarComponentFactory {
	private final AbstractAction action;

	public ActionToolbarItem( AbstractAction action_) {
		action = action_;
	}

	@Override
	public JComponent createComponent( HotkeyMgr hctx, boolean tablet) {
		return new JMenuItem( action);
	}

	@Override
	public Class getComponentClass() {
		return null;
	}

	@Override
	public String getTooltip() {
		// "Name" is the key Action.NAME uses, so the tooltip is the action's name; a non-String
		// value there would fail the cast.
		return (String)action.getValue( "Name");
	}

}
