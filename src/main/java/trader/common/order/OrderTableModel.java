package trader.common.order;

import jclient.Order;
import jclient.RowContext;
import jcolumn.Layout;
import jtable.row.BaseRowTable;
import trader.common.data.table.DataTable;

/**
 * The rows of an order table, shown in the layout given to it.
 */
public class OrderTableModel extends BaseRowTable {
	private Layout layout;
	private DataTable table;

	public OrderTableModel(boolean active) {
		super(active);
	}

	public Layout getLayout() {
		return layout;
	}

	public void setLayout(Layout layout) {
		this.layout = layout;
	}

	/** Shows the rows again, after display settings changed. */
	public void refresh() {
		fireTableDataChanged();
	}

	/** The index of the row that shows the order; -1 when no row does. */
	public int indexOf(Order order) {
		for (int i = 0; i < getRowCount(); i++) {
			RowContext row = getRow(i);
			if (row != null && row.getContract() == order)
				return i;
		}
		return -1;
	}

	/** The table that shows these rows. */
	public void setTable(DataTable table) {
		this.table = table;
	}

	/** Every row of the model, in table order. */
	public RowContext[] allRows() {
		RowContext[] rows = new RowContext[getRowCount()];
		for (int i = 0; i < rows.length; i++)
			rows[i] = getRow(i);
		return rows;
	}
}
