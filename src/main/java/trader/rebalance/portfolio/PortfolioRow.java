/*
 * Abstract row context for portfolio rows, tied to the row table passed in.
 */
package trader.rebalance.portfolio;

import jclient.RowContext;
import jtable.row.BaseRowTable;

public abstract class PortfolioRow extends RowContext {
    public PortfolioRow(BaseRowTable baseRowTable) {
        super(baseRowTable);
    }
}
