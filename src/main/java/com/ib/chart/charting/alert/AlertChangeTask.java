/*
 * Applies one alert change to the owning chart alert's markers: with flag 0 nothing happens while
 * the alert manager is active, a new alert is attached, and an existing one is reattached only if
 * modified or accepted by canAttach.
 */
package com.ib.chart.charting.alert;

import trader.alert.data.AlertData;

class AlertChangeTask implements Runnable {
    final AlertData alert;
    final AlertChangeListener owner;

    AlertChangeTask(AlertChangeListener changeListener, AlertData alertData) {
        this.owner = changeListener;
        this.alert = alertData;
    }

    public void run() {
        int flag = AbstractChartAlert.flag;
        AbstractChartAlert chartAlert = this.owner.owner;
        boolean active = AbstractChartAlert.isActive(chartAlert);
        if (flag == 0) {
            if (active) {
                return;
            }
            if (this.alert.isNew()) {
                AbstractChartAlert.attach(chartAlert, chartAlert.lookup(this.alert), this.alert);
                return;
            }
            // Example: an unmodified alert that canAttach rejects is dropped here, while a
            // modified one goes on to reattach even if canAttach would reject it.
            if (!this.alert.isModified() && !AbstractChartAlert.canAttach(chartAlert, this.alert)) {
                return;
            }
        }
        AbstractChartAlert.reattach(chartAlert, chartAlert.lookup(this.alert), this.alert);
    }
}
