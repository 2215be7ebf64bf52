/*
 * Queued by onChartReady; when run, it reapplies the controller's stored time through updateTime
 * so the chart shows that bar.
 */
package com.ib.chart.timesales.gui;

class ChartRefreshTask implements Runnable {
    final ChartWindowController controller;

    ChartRefreshTask(final ChartWindowController controller) {
        this.controller = controller;
    }

    public void run() {
        ChartWindowController controller = this.controller;
        if (!TimeSalesPanel.skipChecks) {
            // Unless checks are skipped, a stored time of 0 or less, as after stopChart, leaves
            // nothing to reapply.
            if (ChartWindowController.getTime(controller) <= 0L) {
                return;
            }

            controller = this.controller;
        }

        controller.updateTime(ChartWindowController.getTime(this.controller));
    }
}
