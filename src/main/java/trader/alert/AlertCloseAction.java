/*
 * Action that closes its AlertWindow through AlertWindow.close when performed. The event itself is
 * not used.
 */
package trader.alert;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;
import trader.common.tag.Tag;

/**
     * Closes the alert window.
     */
    class AlertCloseAction extends SimpleAction {
		final AlertWindow owner;

		AlertCloseAction(AlertWindow window, Tag title) {
			super( title);
			owner = window;
		}

		@Override
		public void perform(ActionEvent e) {
			AlertWindow.close( owner);
		}
	}
