/*
 * Keeps the menu bar's menu-open flag in step with Swing menu events: selecting a menu sets the
 * flag, while both deselecting and cancelling clear it, so either way of closing resets it.
 */
package jclient;

import javax.swing.event.MenuEvent;

import veldaren.MenuListenerAdapter;

class MenuStateListener extends MenuListenerAdapter {
	final ClientMenuBar menuBar;

	MenuStateListener(ClientMenuBar menuBar) {
		this.menuBar = menuBar;
	}

	@Override
	public void menuSelected(MenuEvent event) {
		ClientMenuBar.setMenuOpen(this.menuBar, true);
	}

	@Override
	public void menuDeselected(MenuEvent event) {
		ClientMenuBar.setMenuOpen(this.menuBar, false);
	}

	@Override
	public void menuCanceled(MenuEvent event) {
		ClientMenuBar.setMenuOpen(this.menuBar, false);
	}
}
