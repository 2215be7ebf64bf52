package feature.fx.order;

import jclient.RowContext;
import jtable.row.BaseRowTable;

public class FxOrderRow extends RowContext {
    public FxOrderRow(BaseRowTable baseRowTable) {
        super(baseRowTable);
    }
}
