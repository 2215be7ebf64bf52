package trader.common.data.table;

import jclient.Order;
import jclient.RowContext;
import jcolumn.Layout;
import jtable.basic.IColumn;
import jtable.row.BaseRowTable;

public class RowBlock extends RowContext {
	public RowBlock(BaseRowTable baseRowTable) {
		super(baseRowTable);
	}

	/** The block's order is edited in place while it is not locked. */
	public boolean isEditable() {
		Order order = getContract();
		return order != null && !order.isLocked();
	}

	public int getRowType() {
		return ROW_TYPE_3;
	}

	/** The values are read from the order itself, so there is nothing held to clear. */
	public void clearValues() {
	}

	public IColumn createColumn(Layout layout, int index) {
		return layout.getColumn(index);
	}

	/** The block's cells are out of date: its table paints the row again. */
	public void invalidate() {
		BaseRowTable table = getTableRow();
		if (table != null)
			table.refreshRow(this);
	}
}
