package talrenex;

import jclient.RowContext;
import jtable.row.BaseRowTable;

public class ExecutionRow extends RowContext {
    public ExecutionRow(BaseRowTable baseRowTable) {
        super(baseRowTable);
    }
}
