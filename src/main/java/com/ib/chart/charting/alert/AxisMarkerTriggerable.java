/*
 * Alert triggerable that, when fired, asks the owning AbstractChartAlert for the axis marker
 * linked to its alert, copies the triggered state onto that marker and then lets the owner react
 * through onTrigger.
 */
package com.ib.chart.charting.alert;

import jclient.AlertTriggerable;

import belvalio.chart.TwsAxisMarker;

import trader.alert.data.AlertData;

public class AxisMarkerTriggerable extends AlertTriggerable {
    private final AbstractChartAlert m_alertMgr;

    AbstractChartAlert getAlertManager() {
        return this.m_alertMgr;
    }

    public AxisMarkerTriggerable(AbstractChartAlert alertMgr, AlertData data) {
        super(data);
        this.m_alertMgr = alertMgr;
    }

    @Override
    public void fire() {
        TwsAxisMarker marker = this.m_alertMgr.lookup(getAlert());
        if (AbstractChartAlert.flag == 0) {
            // With flag 0, an alert whose marker is no longer found is ignored, and onTrigger is
            // not called for it.
            if (marker == null) {
                return;
            }
        }
        marker.setTriggered(isTriggered());
        this.m_alertMgr.onTrigger();
    }
}
