package feature.blotter;

import jclient.Order;
import jclient.RowContext;

import jtable.row.BaseRowTable;

/**
 * A row of the blotter's order tables; a click on its side column selects the row's order
 * (jcolumn.ActionColumn).
 */
public abstract class BlotterRow extends RowContext {

	public BlotterRow(BaseRowTable table) {
		super(table);
	}

	public abstract void selectOrder(Order order);
}
