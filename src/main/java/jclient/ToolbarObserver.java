/*
 * On any observable change, sets the owner's buttons panel and orders panel active or inactive
 * from the owner's flags, each only if the panel exists, and relays out after each one, so layout
 * runs up to twice per notification.
 */
package jclient;

import java.util.Observable;
import java.util.Observer;

class ToolbarObserver implements Observer {

	ToolbarObserver(TraderTabContent owner) {
		this.owner = owner;
	}

	public void update(Observable observable, Object obj) {
		if (TraderTabContent.getButtonsPanelOf(owner) != null) {
			TraderTabContent.getButtonsPanelOf(owner).setActive(TraderTabContent.isSlbEnabledOf(owner));
			owner.updateLayout();
		}

		if (TraderTabContent.getOrdersPanelOf(owner) != null) {
			TraderTabContent.getOrdersPanelOf(owner).setActive(TraderTabContent.isOrdersEnabledOf(owner));
			owner.updateLayout();
		}
	}

	final TraderTabContent owner;

}
