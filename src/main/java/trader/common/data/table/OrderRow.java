package trader.common.data.table;

import jclient.RowContext;
import jtable.row.BaseRowTable;

public class OrderRow extends RowContext {
	public OrderRow(BaseRowTable baseRowTable) {
		super(baseRowTable);
	}
}
