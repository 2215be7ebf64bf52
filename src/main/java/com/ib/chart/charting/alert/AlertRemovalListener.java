/*
 * When a deleted alert belongs to this chart alert, stops its monitor and clears its triggerable,
 * detaching the chart's marker handling from it; alerts owned elsewhere are left as they are.
 */
package com.ib.chart.charting.alert;

import jclient.AlertTriggerable;

import trader.alert.data.AlertData;
import trader.alert.data.AlertDeleteListener;

class AlertRemovalListener implements AlertDeleteListener {
    final AbstractChartAlert owner;

    AlertRemovalListener(AbstractChartAlert chartAlert) {
        this.owner = chartAlert;
    }

    public void alertDeleted(AlertData alertData) {
        if (AbstractChartAlert.ownsAlert(this.owner, alertData)) {
            alertData.getMonitor().stop();
            alertData.setTriggerable((AlertTriggerable) null);
        }
    }
}
