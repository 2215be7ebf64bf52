/*
 * Listens for the first connection, then schedules a show and removes itself so that it handles
 * only that one connection.
 */
package feature.ad;

import jfix.MenuEntry;

import jutils.ConnectionListener;

class StartupListener implements ConnectionListener<MenuEntry> {
	
	final AdManager manager;
	
	StartupListener(AdManager manager) { this.manager = manager; }
	
	@Override
	public void onConnected(MenuEntry menu) {
		manager.scheduleShow();
		//Unsubscribe just now
		AdManager.getSession().removeConnectionListener( this);
	}
}
