package talrenex;

import jclient.RowContext;
import jtable.row.BaseRowTable;

/** An execution row of a table; OrderRowFilter tells them from order rows. */
public abstract class ExecutionRow extends RowContext {
    public ExecutionRow(BaseRowTable baseRowTable) {
        super(baseRowTable);
    }
}
