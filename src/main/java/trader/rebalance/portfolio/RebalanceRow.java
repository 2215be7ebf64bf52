package trader.rebalance.portfolio;

import jclient.RowContext;
import jtable.row.BaseRowTable;

public abstract class RebalanceRow extends RowContext {
    public RebalanceRow(BaseRowTable baseRowTable) {
        super(baseRowTable);
    }
}
