/*
 * Once the alert list dialog has closed, runs the cancel action with a null event, so that action
 * must accept a null ActionEvent. The stored dialog is not used.
 */
package trader.alert;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import trader.action.AppAction;

/**
 * Performs the cancel action when the list dialog is closed.
 */
class AlertDialogCloseListener extends WindowAdapter {

        final AppAction action;

        final AlertListDialog owner;

        AlertDialogCloseListener( final AlertListDialog dialog, 
                              	final AppAction action) {
            this.owner = dialog;
            this.action = action;
        }

        @Override
        public void windowClosed( final WindowEvent e) {
        	action.actionPerformed( null);
        }
    }
