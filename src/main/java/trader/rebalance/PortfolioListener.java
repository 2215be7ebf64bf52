/*
 * Account listener for a RebalanceWindowFactory. An account change queues an order-service reload,
 * and row changes are applied to the session's rebalance data. Both do nothing while the factory
 * has no session.
 */
package trader.rebalance;

import jalrotor.AccountData;
import jalrotor.AccountListenerAdapter;
import jalrotor.AccountRow;

import jutils.StringUtils;

import trader.rebalance.data.RebalanceData;

class PortfolioListener extends AccountListenerAdapter {
    final RebalanceWindowFactory controller;

    PortfolioListener(RebalanceWindowFactory controller) {
        this.controller = controller;
    }

    @Override
    public void onAccountChanged(AccountData data) {
        if (RebalanceWindowFactory.getSession(this.controller) != null) {
            StringUtils.runLater(new CloseWindowTask(this));
        }

    }

    @Override
    public void onRowsChanged(AccountRow[] rows) {
        int guard = RebalanceSession.guard;
        RebalanceSession session = RebalanceWindowFactory.getSession(this.controller);

        if (guard == 0) {
            if (session == null) {
                return;
            }

            session = RebalanceWindowFactory.getSession(this.controller);
        }

        // getRebalanceData builds the data on first use, so this call may load model-account or
        // default values before the new rows are applied.
        RebalanceData data = session.getRebalanceData();
        if (guard == 0 && data == null) {
            return;
        }

        data.applyRows(rows);
    }
}
