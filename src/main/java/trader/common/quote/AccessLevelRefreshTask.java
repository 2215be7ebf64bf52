package trader.common.quote;

import jclient.RowContext;
import jclient.FeedEvent;
import jclient.MarketData;

/**
 * Updates the overline after an access level change.
 */
class AccessLevelRefreshTask implements Runnable {
    final FeedEvent accessLevelSource;
    final QuoteTable table;

    AccessLevelRefreshTask(QuoteTable table, FeedEvent accessLevelSource) {
        this.table = table;
        this.accessLevelSource = accessLevelSource;
    }

    /**
     * Processes the overline change of the first row if the model has the contract.
     */
    @Override
    public void run() {
        // Despite its name, the flag means the model holds the event's contract; the cast is safe
        // because the caller passes only MarketData.
        boolean isLast = QuoteTable.quoteTableModelOf(table).containsRef(((MarketData)accessLevelSource).getContract());
        if (!isLast) {
            return;
        }
        // Only row 0 is updated, whichever row holds the contract.
        RowContext row = QuoteTable.quoteTableModelOf(table).getRow(0);
        QuoteTable.processOverlineChangeOf(table, row);
    }
}
