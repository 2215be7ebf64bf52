/*
 * Placeholder chart alert with no real contract: it reports Contract2.NOT_APPLICABLE, marker style
 * NONE and the label N/A, and its trigger does nothing.
 */
package com.ib.chart.charting.alert;

import jclient.Contract2;

import belvalio.chart.MarkerStyle;

class NotApplicableAlert extends AbstractChartAlert {
    @Override
    protected Contract2 getDataSource() {
        return Contract2.NOT_APPLICABLE;
    }

    @Override
    protected MarkerStyle getMarkerStyle() {
        return MarkerStyle.NONE;
    }

    @Override
    protected String getLabel() {
        return "N/A";
    }

    @Override
    protected void onTrigger() {
    }
}
