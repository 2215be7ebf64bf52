/*
 * Action that asks the session's alert manager to open the settings for the owning AlertWindow's
 * alert. The event is ignored.
 */
package trader.alert;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;
import trader.common.tag.Tag;

/**
     * Opens the settings of the window's alert.
     */
    class AlertOpenAction extends SimpleAction {
		final AlertWindow owner;

		AlertOpenAction(AlertWindow window, Tag title) {
			super( title);
			owner = window;
		}

		@Override
		public void perform(ActionEvent e) {
			getSession().getSessionContext().getAlertManager().open( AlertWindow.getAlert( owner));
		}
	}
