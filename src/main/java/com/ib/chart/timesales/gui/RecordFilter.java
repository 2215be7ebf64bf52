/*
 * Delayed-data policy whose delayed flag follows the panel's contract, read again on each call.
 */
package com.ib.chart.timesales.gui;

class RecordFilter extends jclient.record.DefaultDelayedPolicy {
    final TimeSalesPanel owner;

    RecordFilter(final TimeSalesPanel owner) {
        this.owner = owner;
    }

    @Override
    public boolean isDelayedEnabled() {
        return isDelayedFor(TimeSalesPanel.getContractOf(this.owner));
    }
}
