/*
 * Runnable that refreshes one trading row of the chain table when its quote is ready and passes
 * the row's snapshot, with the table, to MdButtonsUtilities.subscribe.
 */
package trader.option.gui;

import feature.mdbuttons.MdButtonsUtilities;

import jclient.TradingRow;
import jclient.Contract2;

class RowRefreshTask implements Runnable {
    final TradingRow row;

    final OptionChainTable table;

    RowRefreshTask(OptionChainTable table, TradingRow row) {
        this.table = table;
        this.row = row;
    }

    public void run() {
        Contract2 contract = null;
        boolean ready = false;
        // While MID is zero, the task returns without doing anything when the row has no snapshot,
        // the contract is not tradable, it has no quote, or the row needs no refresh. In every
        // other case ready takes the quote's ready state.
        if (OptionTraderTab.MID == 0) {
            if (row.getSnapshot() == null) {
                return;
            }
            contract = row.getSnapshot();
            if (OptionTraderTab.MID == 0) {
                if (!contract.isTradable()) {
                    return;
                }
                contract = row.getSnapshot();
                if (OptionTraderTab.MID == 0) {
                    if (contract.getQuote() == null) {
                        return;
                    }
                    if (OptionTraderTab.MID == 0) {
                        if (!row.needsRefresh()) {
                            return;
                        }
                        contract = row.getSnapshot();
                        ready = contract.getQuote().isReady();
                    }
                }
            }
        }
        // The row is only refreshed when its quote is ready; the subscription is made either way.
        if (ready) {
            OptionChainTable.accessRowRefresh(table, row);
        }
        // The snapshot is read again, so the subscription uses whatever the row holds at that
        // moment.
        contract = row.getSnapshot();
        MdButtonsUtilities.subscribe(contract, table);
    }
}
