/*
 * Runnable that finds the chain row whose snapshot is the same object as a market data event's
 * contract and refreshes it; when no row matches, nothing happens.
 */
package trader.option.gui;

import jclient.FeedEvent;
import jclient.MarketData;
import jclient.Contract2;
import jclient.RowContext;

import trader.option.data.OptionDataModel;

class RowSelectTask implements Runnable {
    final FeedEvent dataSource;

    final OptionChainTable table;

    RowSelectTask(OptionChainTable table, FeedEvent dataSource) {
        this.table = table;
        this.dataSource = dataSource;
    }

    public void run() {
        // dataSource must be a MarketData, or this cast throws.
        Contract2 key = ((MarketData) dataSource).getContract();
        OptionDataModel dataModel = (OptionDataModel) table.getModel();
        RowKeyFilter rowFilter = new RowKeyFilter(this, key);
        RowContext row = dataModel.findRow(rowFilter);
        if (row != null) {
            OptionChainTable.accessRowRefresh(table, row);
        }
    }
}
