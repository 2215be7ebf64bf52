/*
 * Alert builder dialog opened for a chart alert with a parent frame, contract and threshold value;
 * getTitle is overridden to return the ALERT_TITLE tag text.
 */
package com.ib.chart.charting.alert;

import javax.swing.JFrame;

import jclient.Contract2;

import trader.alert.AlertBuilder;
import trader.common.tag.TagConstants;

class AlertDialog extends AlertBuilder {
    final AbstractChartAlert owner;

    AlertDialog(AbstractChartAlert chartAlert, JFrame parent, Contract2 source, double thresholdValue) {
        super(parent, source, thresholdValue);
        this.owner = chartAlert;
    }

    @Override
    public String getTitle() {
        return TagConstants.ALERT_TITLE.getText();
    }
}
