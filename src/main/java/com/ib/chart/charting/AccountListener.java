/*
 * Passes account changes to its PnlChartSeries, handing only the event's account to the static
 * changeAccount helper.
 */
package com.ib.chart.charting;

import jalrotor.AccountData;
import jalrotor.AccountListenerAdapter;

class AccountListener extends AccountListenerAdapter {
    final PnlChartSeries owner;

    AccountListener(PnlChartSeries owner) {
        this.owner = owner;
    }

    @Override
    public void onAccountChanged(AccountData data) {
        PnlChartSeries.changeAccount(this.owner, data.getAccount());
    }
}
