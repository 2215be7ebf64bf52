package trader.common.order;

import jtable.row.BaseRowTable;

public class OrderTableModel extends BaseRowTable {
	public OrderTableModel(boolean active) {
		super(active);
	}
}
