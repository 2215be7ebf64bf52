package feature.mdbuttons;

import java.awt.Rectangle;
import java.util.HashSet;
import java.util.Set;

import jtable.basic.RowContext;
import jtable.jtsrow.RowKey;
import jtable.overline.OverlineDataType;
import jtable.overline.OverlineHandler;
import jtable.overline.OverlineModel;

/**
 * The overline of one data type on a table: the rows it marks, painted again as they change.
 */
class OverlineRows implements OverlineHandler {

	/** Makes the overline of its data type for a table. */
	static class Model implements OverlineModel {
		private final OverlineDataType type;
		Model(OverlineDataType type) {
			this.type = type;
		}

		public OverlineHandler createHandler(RowContext table) {
			return new OverlineRows(table);
		}

		public OverlineDataType getDataType() {
			return this.type;
		}
	}

	private final RowContext table;
	private final Set rows = new HashSet();

	OverlineRows(RowContext table) {
		this.table = table;
	}

	/** A marked row keeps its overline while it stays in the table. */
	public synchronized void applyToRow(RowKey row) {
		if (this.rows.contains(row) && this.table.getTableModel().indexOf(row) < 0)
			this.rows.remove(row);
		repaint(row);
	}

	public void applyIndex(int index, boolean enabled) {
		Object row = this.table.getTableModel().getRow(index);
		if (row instanceof RowKey)
			applyRow((RowKey) row, enabled);
	}

	public synchronized void applyRow(RowKey row, boolean enabled) {
		boolean changed = enabled ? this.rows.add(row) : this.rows.remove(row);
		if (changed)
			repaint(row);
	}

	public synchronized boolean isOverlaid(RowKey row) {
		return this.rows.contains(row);
	}

	public synchronized void dispose() {
		this.rows.clear();
		this.table.repaint();
	}

	private void repaint(RowKey row) {
		int index = this.table.getTableModel().indexOf(row);
		if (index < 0 || this.table.getColumnCount() == 0)
			return;
		int viewRow = this.table.convertRowIndexToView(index);
		if (viewRow < 0)
			return;
		Rectangle cells = this.table.getCellRect(viewRow, 0, true).union(this.table.getCellRect(viewRow, this.table.getColumnCount() - 1, true));
		this.table.repaint(cells);
	}
}
