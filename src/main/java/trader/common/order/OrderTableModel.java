package trader.common.order;

import jcolumn.Layout;
import jtable.row.BaseRowTable;

/**
 * The rows of an order table, shown in the layout given to it.
 */
public class OrderTableModel extends BaseRowTable {
	private Layout layout;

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
}
