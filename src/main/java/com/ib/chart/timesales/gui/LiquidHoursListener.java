/*
 * Receives the result of a liquid hours query for the panel's contract: a schedule is stored on
 * the panel and its navigator refreshes its hours, while a null schedule or a failed query is only
 * logged with the contract.
 */
package com.ib.chart.timesales.gui;

import feature.timerange.LiquidHoursCallback;
import feature.timerange.TradingSchedule;

import jutils.StringUtils;

class LiquidHoursListener implements LiquidHoursCallback {
    final TimeSalesPanel owner;

    LiquidHoursListener(final TimeSalesPanel owner) {
        this.owner = owner;
    }

    public void onLiquidHours(final TradingSchedule schedule) {
        if (schedule != null) {
            TimeSalesPanel.setLiquidHours(this.owner, schedule);
            TimeSalesPanel.getNavigatorOf(this.owner).refreshHours();
            if (!TimeSalesPanel.skipChecks) {
                return;
            }
        }

        StringUtils.logError("null LiquidHours for " + TimeSalesPanel.getContractOf(this.owner));
    }

    public void onFailed() {
        StringUtils.logError("LiquidHours query Failed for " + TimeSalesPanel.getContractOf(this.owner));
    }
}
