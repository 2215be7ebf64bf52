package com.ib.chart.timesales.gui;

import java.util.Observable;
import java.util.Observer;

/**
 * A change of the time and sales configuration refreshes the window from it.
 */
class SettingsObserver implements Observer {
    final TimeSalesPanel owner;

    SettingsObserver(final TimeSalesPanel owner) {
        this.owner = owner;
    }

    public void update(final Observable source, final Object arg) {
        this.owner.refreshAll();
    }
}
