package trader.common.order;

import java.util.ArrayList;
import java.util.List;

import jclient.Contract2;
import jclient.Order;
import jclient.RowContext;
import jcolumn.Layout;
import jtable.basic.IColumn;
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

	/** Shows one row for each order, in the order given; the row already showing an order stays its row. */
	public void setOrders(Order[] orders) {
		List rows = new ArrayList();
		for (int i = 0; i < orders.length; i++) {
			int index = indexOf(orders[i]);
			rows.add(index >= 0 ? getRow(index) : new OrderItem(this, orders[i]));
		}
		setRows(rows);
	}

	/** The column of the cell: the one its row shows at that index; without a row, the layout's order column there. */
	public IColumn getColumnInfo(int column, int row) {
		RowContext ctx = row >= 0 && row < getRowCount() ? getRow(row) : null;
		return ctx != null ? ctx.createColumn(layout, column) : jclient.OrderRow.orderColumn(layout, column);
	}

	/** The layout's shown order columns. */
	public int getColumnCount() {
		int count = 0;
		while (jclient.OrderRow.orderColumn(layout, count) != null)
			count++;
		return count;
	}

	/** The row of one order: its cells and its selection read the order and the order's contract. */
	static class OrderItem extends RowContext {
		private final Order order;

		OrderItem(BaseRowTable table, Order order) {
			super(table);
			this.order = order;
		}

		public Order getContract() {
			return order;
		}

		public Order getOrder() {
			return order;
		}

		public Contract2 getSnapshot() {
			return order.getContract();
		}

		public boolean isEditable() {
			return false;
		}

		public int getRowType() {
			return ROW_TYPE_3;
		}

		public void clearValues() {
		}

		public IColumn createColumn(Layout layout, int index) {
			return jclient.OrderRow.orderColumn(layout, index);
		}
	}

	/** The rows follow their orders again. */
	public void activate() {
		setActive(true);
	}

	/** The rows stop following their orders until the model is activated again. */
	public void deactivate() {
		setActive(false);
	}

	private final OrderTree orderTree = new OrderTree(this);

	/** The model's rows as a tree of group rows. */
	public OrderTree orderTree() {
		return orderTree;
	}

	/** The sort of the rows: the column they are sorted by, none while they keep the order they came in. */
	public jcolumn.sort.SortModel sortOrder() {
		return getSortModel();
	}
}
