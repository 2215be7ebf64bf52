package trader.common.data.table;

import jclient.Order;
import jclient.RowContext;
import jcolumn.Layout;
import jcolumn.quantity.QuantityOrderHandler;
import jcolumn.quantity.QuantityType;
import jtable.basic.IColumn;
import jtable.row.BaseRowTable;

public class OrderRow extends RowContext {
	/** How the row's quantity is given, and the value given in that way (Double.MAX_VALUE: unset). */
	private QuantityType quantityType = QuantityType.DEFAULT;
	private double quantityValue = Double.MAX_VALUE;
	private boolean userEntered;
	private double sortValue = Double.MAX_VALUE;
	private boolean dirty;

	public OrderRow(BaseRowTable baseRowTable) {
		super(baseRowTable);
	}

	/** An order row is edited in place while its order is not locked. */
	public boolean isEditable() {
		return canEdit();
	}

	public boolean canEdit() {
		Order order = getContract();
		return order != null && !order.isLocked();
	}

	public int getRowType() {
		return ROW_TYPE_3;
	}

	/** The quantity given by type goes back to unset. */
	public void clearValues() {
		quantityValue = Double.MAX_VALUE;
		userEntered = false;
	}

	public IColumn createColumn(Layout layout, int index) {
		return layout.getColumn(index);
	}

	public QuantityType getQuantityType() {
		return quantityType;
	}

	public void setQuantityType(QuantityType quantityType) {
		this.quantityType = quantityType == null ? QuantityType.DEFAULT : quantityType;
	}

	public double getQuantityValue() {
		return quantityValue;
	}

	public void setQuantityValue(double quantityValue) {
		this.quantityValue = quantityValue;
	}

	public boolean isUserEntered() {
		return userEntered;
	}

	public void setUserEntered(boolean userEntered) {
		this.userEntered = userEntered;
	}

	public double getSortValue() {
		return sortValue;
	}

	public void setSortValue(double sortValue) {
		this.sortValue = sortValue;
	}

	public boolean isDirty() {
		return dirty;
	}

	public void setDirty(boolean dirty) {
		this.dirty = dirty;
	}

	/** The order's quantity is worked out again from the row's quantity type and value. */
	public void recalculate() {
		new QuantityOrderHandler(this).refresh();
	}

	/** The row's table paints it again. */
	public void fireRowChanged() {
		BaseRowTable table = getTableRow();
		if (table != null)
			table.refreshRow(this);
	}
}
