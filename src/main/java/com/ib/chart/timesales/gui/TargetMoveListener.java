package com.ib.chart.timesales.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closes the controller's chart when the time and sales window closes.
 */
class TargetMoveListener extends WindowAdapter {
    final ChartWindowController controller;

    TargetMoveListener(final ChartWindowController controller) {
        this.controller = controller;
    }

    @Override
    public void windowClosed(final WindowEvent e) {
        this.controller.closeChart();
    }
}
