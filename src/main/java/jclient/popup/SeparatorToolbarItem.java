/*
 * Supplies a toolbar entry that creates a new separator on each createComponent call and has an
 * empty tooltip.
 */
package jclient.popup;

import javax.swing.JComponent;
import javax.swing.JSeparator;

import pelbetec.HotkeyMgr;

import jtoolbar.ToolbarComponentFactory;

class SeparatorToolbarItem implements ToolbarComponentFactory {
	private SeparatorToolbarItem() {
	}

	@Override
	public JComponent createComponent(HotkeyMgr hctx, boolean tablet) {
		return new JSeparator();
	}

	@Override
	public Class getComponentClass() {
		return null;
	}

	@Override
	public String getTooltip() {
		return "";
	}

	/**
	 * The ToolbarItems argument is ignored; this constructor only delegates to the private
	 * no-argument one.
	 */
	SeparatorToolbarItem( ToolbarItems items) {
		this();
	}

}
