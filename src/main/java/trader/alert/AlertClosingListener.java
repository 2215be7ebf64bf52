package trader.alert;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
     * Closes the alert window when the user closes it.
     */
    class AlertClosingListener extends WindowAdapter {
		final AlertWindow owner;

		AlertClosingListener( final AlertWindow window) {
			owner = window;
		}
		
		@Override
		public void windowClosing( final WindowEvent e) {
	        // Closing from the frame follows the same path as the close action.
	        AlertWindow.close( owner);
	    }
	}
