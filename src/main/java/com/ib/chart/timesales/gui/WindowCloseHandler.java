/*
 * When a close of the window is requested, calls closeAndDispose(false) on the panel; other window
 * events keep WindowAdapter's empty defaults.
 */
package com.ib.chart.timesales.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseHandler extends WindowAdapter {
    final TimeSalesPanel owner;

    WindowCloseHandler(final TimeSalesPanel owner) {
        this.owner = owner;
    }

    public void windowClosing(final WindowEvent event) {
        this.owner.closeAndDispose(false);
    }
}
