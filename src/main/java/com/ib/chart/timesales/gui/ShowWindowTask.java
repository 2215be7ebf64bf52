/*
 * Runnable that makes its TimeSalesPanel visible when run.
 */
package com.ib.chart.timesales.gui;

class ShowWindowTask implements Runnable {
    final TimeSalesPanel owner;

    ShowWindowTask(final TimeSalesPanel owner) {
        this.owner = owner;
    }

    public void run() {
        this.owner.setVisible(true);
    }
}
