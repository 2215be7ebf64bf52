/*
 * Holds an action and its event so that a later run() passes both to PluginAction.performDelayed.
 */
package feature.configure;

import java.awt.event.ActionEvent;

class ActionEventRunnable implements Runnable {
	final ActionEvent event;
	final PluginAction owner;

	ActionEventRunnable(PluginAction action, ActionEvent e) {
		owner = action;
		event = e;
	}

	public void run() {
		PluginAction.performDelayed(owner, event);
	}
};
