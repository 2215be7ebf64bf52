package com.ib.chart.charting.alert;

import belvalio.chart.TwsAxisMarker;

import trader.alert.data.AlertData;

/** Shows the new state of an alert on its marker (on the event thread), then lets the chart show it. */
public class AlertStatusTask implements Runnable {
    final AlertData alert;
    final AlertEventListener owner;

    AlertStatusTask(AlertEventListener owner, AlertData alert) {
        this.owner = owner;
        this.alert = alert;
    }

    public void run() {
        AbstractChartAlert chartAlert = this.owner.owner;
        TwsAxisMarker marker = chartAlert.lookup(this.alert);
        if (marker == null) {
            return;
        }
        marker.setTriggered(this.alert.isTriggered());
        chartAlert.onTrigger();
    }
}
