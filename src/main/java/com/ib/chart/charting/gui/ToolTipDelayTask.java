/*
 * Runnable that feeds a stored mouse event to the shared ToolTipManager as a mouse move, then sets
 * the manager's initial delay to the stored value.
 */
package com.ib.chart.charting.gui;

import java.awt.event.MouseEvent;

import javax.swing.ToolTipManager;

class ToolTipDelayTask implements Runnable {

    final MouseEvent mouseEvent;
    final int initialDelay;
    final ChartMouseHandler2 owner;

    ToolTipDelayTask(ChartMouseHandler2 handler, MouseEvent event, int delay) {
        this.owner = handler;
        this.mouseEvent = event;
        this.initialDelay = delay;
    }

    public void run() {
        ToolTipManager.sharedInstance().mouseMoved(this.mouseEvent);
        ToolTipManager.sharedInstance().setInitialDelay(this.initialDelay);
    }
}
