package com.ib.chart.timesales.gui;

import belvalio.UpgradeHistory;

/**
 * <p>Marks the upgrade history and lets the owner refresh itself</p>
 */
class UpgradeTask implements Runnable {
    final UpgradeHistory history;
    final TimeSalesPanel owner;

    UpgradeTask(final TimeSalesPanel owner, final UpgradeHistory history) {
        this.owner = owner;
        this.history = history;
    }

    /**
     * The history is marked applied before the owner refreshes.
     */
    public void run() {
        this.history.setApplied(true);
        this.owner.refreshIfConfigured();
    }
}
