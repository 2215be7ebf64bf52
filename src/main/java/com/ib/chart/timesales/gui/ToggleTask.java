/*
 * Sets the disabled state of the panel's header menu controller and then refreshes it; unless
 * checks are skipped, the stored flag is inverted first, so enabled true gives setDisabled(false).
 */
package com.ib.chart.timesales.gui;

/**
 * <p>Updates the owner's header controller with the given state</p>
 */
class ToggleTask implements Runnable {
    final boolean enabled;
    final TimeSalesPanel owner;

    ToggleTask(final TimeSalesPanel owner, final boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }

    public void run() {
        final MenuController controller = TimeSalesPanel.getHeaderPanelOf(this.owner);
        boolean enabled = this.enabled;
        if (!TimeSalesPanel.skipChecks) {
            enabled = !enabled;
        }

        controller.setDisabled(enabled);
        TimeSalesPanel.getHeaderPanelOf(this.owner).refresh();
    }
}
