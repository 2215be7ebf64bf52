/*
 * Presents a chart panel as a chart state. The contract, validity and the data's start and end
 * times are read live from the panel, and update refreshes it. setRange only stores a visible
 * range. reset later applies that stored range on the application's queue through
 * ChartWindowRefresher, which reads it through the static accessors.
 */
package com.ib.chart.gui;

import solleza.ChartState;

import jclient.Contract2;

class ChartWindowContext implements ChartState {

    final ChartPanel3 owner;
    private long visibleStart;
    private long visibleEnd;

    ChartWindowContext(ChartPanel3 owner) {
        this.owner = owner;
    }

    @Override
    public Contract2 getContract() {
        return owner.getPanel().getContract();
    }

    @Override
    public void update() {
        owner.onRefresh();
    }

    @Override
    public void reset() {
        // The refresher reads the stored range when it runs, not when reset is called.
        owner.getApplication().invokeLater(
                new ChartWindowRefresher(this));
    }

    @Override
    public long getEndMillis() {
        return ChartPanel3.getDataOf(owner).getEndTime();
    }

    @Override
    public long getStartMillis() {
        return ChartPanel3.getDataOf(owner).getStartTime();
    }

    @Override
    public String getDisplayName() {
        return "ChartWindow";
    }

    @Override
    public void setRange(long start, long end) {
        // These values are not applied to the chart here; only reset uses them.
        visibleStart = start;
        visibleEnd = end;
    }

    @Override
    public boolean isReadOnly() {
        // Two days or less.
        return ChartPanel3.getDataOf(owner).getRequest().getBarSize().getDurationMillis() <= 172800000L;
    }

    @Override
    public boolean isValid() {
        return owner.getPanel().isValid();
    }

    static long getVisibleStart(ChartWindowContext context) {
        return context.visibleStart;
    }

    static long getVisibleEnd(ChartWindowContext context) {
        return context.visibleEnd;
    }

}
