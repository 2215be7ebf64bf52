/*
 * Starts the panel's chart controller with the chart settings and contract read when it runs,
 * unless the panel is closed by then and checks are not skipped.
 */
package com.ib.chart.timesales.gui;

class RequestTask implements Runnable {
    final TimeSalesPanel owner;

    RequestTask(final TimeSalesPanel owner) {
        this.owner = owner;
    }

    public void run() {
        TimeSalesPanel panel = this.owner;
        if (!TimeSalesPanel.skipChecks) {
            if (TimeSalesPanel.isClosedOf(panel)) {
                return;
            }

            panel = this.owner;
        }

        TimeSalesPanel.getControllerOf(panel).start(TimeSalesPanel.getChartSettingsOf(this.owner), TimeSalesPanel.getContractOf(this.owner));
    }
}
