package trader.common.data.table;

import jclient.Contract2;
import jclient.RowContext;

/** What a quote line's rows report to their window: whether a row may take a contract, and the contract found for it. */
public interface TableListener {
    boolean canHandle(RowContext row);

    void activateForRow(Contract2 contract, RowContext row);
}
