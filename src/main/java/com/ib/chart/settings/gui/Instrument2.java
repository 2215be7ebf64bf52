package com.ib.chart.settings.gui;

import javax.swing.DefaultComboBoxModel;

import chart.settings.ChartWindowConfig;

/**
 * Combo model over a chart window's configuration: each new selection is handed to the subclass's
 * listeners.
 */
public abstract class Instrument2 extends DefaultComboBoxModel {
    private final ChartWindowConfig config;

    public Instrument2(ChartWindowConfig cfg) {
        this.config = cfg;
    }

    /** The chart window configuration, which keeps the last bar size stored. */
    public ChartWindowConfig getWindowSettings() {
        return config;
    }

    public void setSelectedItem(Object item) {
        super.setSelectedItem(item);
        notifyListeners();
    }

    public abstract void notifyListeners();
}
