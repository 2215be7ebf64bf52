package com.ib.chart.gui;

/**
 * The chart panel's side of its volume renderer: the panel whose volume the renderer draws.
 */
public class MenuSelectionHandler {
    private final ChartPanel3 owner;

    public MenuSelectionHandler(ChartPanel3 owner) {
        this.owner = owner;
    }

    public ChartPanel3 getOwner() {
        return owner;
    }
}
