package trader.alert;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
     * Stores the edited alert when the window is closed.
     */
    class AlertCloseListener extends WindowAdapter {
		final AlertWindow owner;

		AlertCloseListener(final AlertWindow window) {
			owner = window;
		}
		
		@Override
		public void windowClosed( final WindowEvent e) {
	        // Runs after the window has closed and stores the alert the window holds at that
	        // moment.
	        AlertWindow.getContext( owner).getAlertStore().store( AlertWindow.getEditedAlert( owner));
	    }
	}
