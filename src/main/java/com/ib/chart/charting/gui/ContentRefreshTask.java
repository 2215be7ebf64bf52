package com.ib.chart.charting.gui;

import java.awt.event.MouseEvent;

/**
 * Runs once the pointer has rested over a series or data item: the hover timer is done, and the
 * tooltip for the place of the last move shows.
 */
class ContentRefreshTask implements Runnable {
    final ChartMouseHandler2 handler;
    final MouseEvent event;

    ContentRefreshTask(ChartMouseHandler2 handler, MouseEvent event) {
        this.handler = handler;
        this.event = event;
    }

    public void run() {
        ChartMouseHandler2.setHoverTimer(handler, null);
        ChartMouseHandler2.showTooltip(handler, event);
    }
}
