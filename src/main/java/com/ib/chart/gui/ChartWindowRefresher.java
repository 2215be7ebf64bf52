package com.ib.chart.gui;

/**
 * Deferred task that applies the stored visible range, then scrolls to its start.
 */
class ChartWindowRefresher implements Runnable {

    final ChartWindowContext owner;

    ChartWindowRefresher(ChartWindowContext owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ChartPanel3.applyVisibleRange(owner.owner, ChartWindowContext.getVisibleStart(owner),
                ChartWindowContext.getVisibleEnd(owner));
        ChartPanel3.scrollTo(owner.owner, ChartWindowContext.getVisibleStart(owner));
    }

}
