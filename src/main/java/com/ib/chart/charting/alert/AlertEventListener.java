/*
 * Forwards alert firings and status changes for an AbstractChartAlert to tasks posted with
 * StringUtils.runLater, so handling happens later on that queue rather than on the notifying
 * thread.
 */
package com.ib.chart.charting.alert;

import jutils.StringUtils;

import trader.alert.data.AlertData;
import trader.alert.data.AlertListener;

class AlertEventListener implements AlertListener {
    final AbstractChartAlert owner;

    AlertEventListener(AbstractChartAlert chartAlert) {
        this.owner = chartAlert;
    }

    public void onAlert(AlertData alert) {
        StringUtils.runLater(new AlertAddedTask(this, alert));
    }

    public void onAlertStatus(int oldStatus, AlertData alert) {
        StringUtils.runLater(new AlertStatusTask(this, alert));
    }
}
