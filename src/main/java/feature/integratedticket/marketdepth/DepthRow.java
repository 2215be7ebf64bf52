package feature.integratedticket.marketdepth;

import jclient.RowContext;
import jtable.row.BaseRowTable;

public abstract class DepthRow extends RowContext {
    public DepthRow(BaseRowTable baseRowTable) {
        super(baseRowTable);
    }
}
