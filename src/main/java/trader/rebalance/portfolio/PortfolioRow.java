package trader.rebalance.portfolio;

import jclient.RowContext;
import jtable.row.BaseRowTable;

public class PortfolioRow extends RowContext {
    public PortfolioRow(BaseRowTable baseRowTable) {
        super(baseRowTable);
    }
}
