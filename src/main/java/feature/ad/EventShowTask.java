/*
 * A queued runnable that hands one order to AdManager, which records it and then requests a show.
 */
package feature.ad;

import jclient.Order;

class EventShowTask implements Runnable {
	
	final Order event;
	final AdManager manager;
	
	EventShowTask(AdManager manager, Order event) {
		this.manager = manager;
		this.event = event;
	}
	
	@Override
	public void run() { AdManager.dispatchEvent( manager, event); }
}
