package com.ib.chart.charting.alert;

import jclient.Contract2;

import belvalio.chart.MarkerStyle;

/**
 * The price alerts of one chart source, each shown by an axis marker. Subclasses name the source,
 * its label and marker style, and what a trigger does.
 */
public abstract class AbstractChartAlert {
    public static int flag;

    protected abstract Contract2 getDataSource();

    protected abstract MarkerStyle getMarkerStyle();

    protected abstract String getLabel();

    protected abstract void onTrigger();
}
