package feature.integratedticket.marketdepth;

import jclient.RowContext;
import jtable.row.BaseRowTable;

public abstract class DepthLevel extends RowContext {
    public DepthLevel(BaseRowTable baseRowTable) {
        super(baseRowTable);
    }
}
