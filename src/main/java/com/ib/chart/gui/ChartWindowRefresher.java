/*
 * Applies the context's stored visible range to the chart panel. It sets the time range first,
 * then scrolls the view's start to the stored start.
 */
package com.ib.chart.gui;

class ChartWindowRefresher implements Runnable {

    final ChartWindowContext owner;

    ChartWindowRefresher(ChartWindowContext owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.setTimeRange(ChartWindowContext.getVisibleStart(owner),
                ChartWindowContext.getVisibleEnd(owner));
        owner.owner.getView().scrollStartTo(ChartWindowContext.getVisibleStart(owner));
    }

}
