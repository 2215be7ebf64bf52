package com.ib.chart.gui;

import solleza.StateListener;

/**
 * Hears that the chart's primary data has closed: the panel's title shows the chart's state
 * again.
 */
public class StateHandler implements StateListener {
    private final ChartPanel3 owner;

    public StateHandler(ChartPanel3 owner) {
        this.owner = owner;
    }

    public void onClosed() {
        owner.updateTitle();
    }
}
