package trader.common.data.table;

import jclient.RowContext;
import jtable.row.BaseRowTable;

public class RowBlock extends RowContext {
	public RowBlock(BaseRowTable baseRowTable) {
		super(baseRowTable);
	}
}
