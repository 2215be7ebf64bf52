/*
 * Action that builds a fresh table over the list dialog's alert map with AlertPrintModel each time
 * it runs. It shows that table in an AlertPrintDialog owned by the application's main frame.
 */
package trader.alert;

import java.awt.event.ActionEvent;

import jtable.basic.JtsTable;

import trader.action.AppAction;

/**
     * Prints list of alerts.
     */
    class AlertPrintAction extends AppAction {

        final AlertListDialog owner;

        AlertPrintAction( final AlertListDialog dialog, final String desc) {
            super( desc);
            this.owner = dialog;
        }

        public void actionPerformed( final ActionEvent event) {
            new AlertPrintDialog( AlertListDialog.appContext().getMainFrame(), new JtsTable(
                    new AlertPrintModel( AlertListDialog.getAlerts( owner))
                    , null)
                    ).showDialog();
        }
    }
