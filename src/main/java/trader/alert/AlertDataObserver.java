/*
 * Relays each alert-data change to an AlertShowTask run through AppFlags.runLater, which reapplies
 * stored settings to the open window showing that exact data.
 */
package trader.alert;

import trader.alert.data.AlertData;
import trader.alert.data.AlertDataListener;

import obtator.jutils.AppFlags;

class AlertDataObserver implements AlertDataListener {
    
    final AlertWindowManager manager;
    
    AlertDataObserver(AlertWindowManager manager) {
        this.manager = manager;
    }

    @Override
    public void alertChanged(AlertData data) {
        AppFlags.runLater(new AlertShowTask(this, data));
    }
}
