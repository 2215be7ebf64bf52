package trader.common.data.table;

import jclient.RowContext;
import jtable.row.BaseRowTable;

public abstract class TableRow extends RowContext {
	public TableRow(BaseRowTable baseRowTable) {
		super(baseRowTable);
	}

	/** The row's values changed: its table paints it again. */
	public void fireUpdated() {
		BaseRowTable table = getTableRow();
		if (table != null)
			table.refreshRow(this);
	}
}
