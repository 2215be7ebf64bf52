/*
 * Chart alert for one contract source: the label is the ChartUtils contract key, and the conid
 * string keys the window's per-source settings, from which the marker style is read on each call.
 * When triggered it hands the source key to ChartWindowLauncher without naming a window.
 */
package com.ib.chart.charting.alert;

import com.ib.chart.ChartWindow;

import solleza.ChartUtils;

import jclient.Contract2;

import chart.settings.ChartWindowLauncher;

import belvalio.chart.MarkerStyle;

import obtator.jutils.AppFlags;

public class SourceAlert extends AbstractChartAlert {
    private final String label;
    private final Contract2 source;
    private final String sourceKey;

    public SourceAlert(Contract2 source) {
        int i = AbstractChartAlert.flag;
        this.source = source;
        this.label = ChartUtils.contractKey(this.source);
        // The conid as a decimal string, for example 1234 as "1234", is the key used in
        // getMarkerStyle and onTrigger.
        this.sourceKey = Integer.toString(this.source.getConid());
        if (AppFlags.active) {
            AbstractChartAlert.flag = i + 1;
        }
    }

    @Override
    protected Contract2 getDataSource() {
        return this.source;
    }

    @Override
    protected MarkerStyle getMarkerStyle() {
        return getChart().getWindowSettings().getSourceSettings().get(this.sourceKey).getStyle();
    }

    @Override
    protected String getLabel() {
        return this.label;
    }

    @Override
    protected void onTrigger() {
        ChartWindowLauncher.applyToWindow((ChartWindow) null, this.sourceKey);
    }
}
