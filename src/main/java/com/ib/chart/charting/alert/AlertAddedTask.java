package com.ib.chart.charting.alert;

import trader.alert.data.AlertData;

/** Shows a new alert on the chart (on the event thread), unless the chart is editing its own alerts. */
public class AlertAddedTask implements Runnable {
    final AlertData alert;
    final AlertEventListener owner;

    AlertAddedTask(AlertEventListener owner, AlertData alert) {
        this.owner = owner;
        this.alert = alert;
    }

    public void run() {
        AbstractChartAlert chartAlert = this.owner.owner;
        if (AbstractChartAlert.isActive(chartAlert)) {
            return;
        }
        AbstractChartAlert.attach(chartAlert, chartAlert.lookup(this.alert), this.alert);
    }
}
