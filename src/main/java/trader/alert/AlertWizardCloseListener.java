package trader.alert;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
     * Closes the alert settings when their window is closing.
     */
    class AlertWizardCloseListener extends WindowAdapter {
		final AlertSettings owner;

		AlertWizardCloseListener( final AlertSettings settings) {
			owner = settings;
		}

		@Override
		public void windowClosing( final WindowEvent e) {
			// Closing the window goes through AlertSettings.close.
			AlertSettings.close( owner);
		}
	}
