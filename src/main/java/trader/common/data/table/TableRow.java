package trader.common.data.table;

import jclient.RowContext;
import jtable.row.BaseRowTable;

public abstract class TableRow extends RowContext {
	public TableRow(BaseRowTable baseRowTable) {
		super(baseRowTable);
	}
}
