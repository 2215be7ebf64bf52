/*
 * Receives alert data changes for an AbstractChartAlert and defers each one through
 * StringUtils.runLater into an AlertChangeTask, which decides how the chart marker is updated.
 */
package com.ib.chart.charting.alert;

import jutils.StringUtils;

import trader.alert.data.AlertData;
import trader.alert.data.AlertDataListener;

class AlertChangeListener implements AlertDataListener {
    final AbstractChartAlert owner;

    AlertChangeListener(AbstractChartAlert chartAlert) {
        this.owner = chartAlert;
    }

    public void alertChanged(AlertData alert) {
        StringUtils.runLater(new AlertChangeTask(this, alert));
    }
}
