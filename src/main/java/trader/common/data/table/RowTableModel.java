package trader.common.data.table;

import jclient.RowContext;

import jcolumn.Layout;

import jtable.jtsrow.ListRow;
import jtable.layout.LayoutTableModel;
import jtable.layout.RowSource;
import jtable.layout.TableFactory;

public class RowTableModel extends LayoutTableModel {
	
	private static final int NO_ROW = -1;
	
	// ctors
	public RowTableModel(final Layout layout, final TableHost owner, final RowSource source) {
		this(layout, owner, source, false);
	}
	
	public RowTableModel(final Layout layout, final TableHost owner, final RowSource source, final boolean updateMode) {
		super(layout, source, owner, updateMode);
	}

	/** A model of its own rows, as the RowSource one; the factory is not kept (it declares nothing yet). */
	public RowTableModel(final Layout layout, final TableHost owner, final TableFactory factory) {
		this(layout, owner, new RowSource());
	}

	public int insertRowAt(final RowContext row, final int index) {
		// Fires the event for the index the superclass used, which differs from index when NO_ROW
		// asks for an append.
		final int rowIndex = super.insertRowAt(row, index);
		fireTableRowsInserted(rowIndex, rowIndex);
		return rowIndex;
	}

	/**
	 * Replacement is a removal plus an insertion at the same index, so listeners see a delete
	 * event, an insert event and then an update event.
	 */
	public int updateRowAt(final RowContext row, final int index) {
		removeRowAt(index);
		insertRowAt(row, index);
		fireTableRowsUpdated(index, index);
		return index;
	}
	
	public int insertRowAfter(final RowContext row, final RowContext after) {
		// With after null the row goes to the top, index 0.
		return insertRowAt(row, after != null ? rowIndexOf(after) + 1 : 0);
	}
	
	// row add / update methods
	public int updateOrAddRow(final RowContext row, final RowContext rowUpdate) {
		// rowUpdate only locates the position; row is what gets stored.
		int index = rowIndexOf(rowUpdate);
		if (index != NO_ROW) {
			return updateRowAt(row, index);
		}
		else {
			// append at the end
			return insertRowAt(row, NO_ROW);
		}
	}
	
	public int removeRow(final RowContext row) {
		final int rowIndex = super.removeRowObject(row);
		fireTableRowsDeleted(rowIndex, rowIndex);
		return rowIndex;
	}

	public void removeRowsMatching(final RowMatcher matcher) {
		boolean removed = false;
		int i = getRowCount();
		// Starts from the last valid index; an empty table returns without firing anything.
		if (DataTable.branchMode == 0) {
			if (i == 0) {
				return;
			}
			i--;
		}
		// Walks backwards so a removal never shifts a row that is still to be checked; one
		// data-changed event replaces per-row events.
		for (; i >= 0; i--) {
			RowContext row = getRow(i);
			if (matcher.accept(row)) {
				super.removeEntry((ListRow) row);
				removed = true;
			}
		}
		if (removed) {
			fireTableDataChanged();
		}
	}
	
	/**
	 * Returns -1 when no row matches.
	 */
	public int indexOfRow(final RowMatcher matcher) {
		int index = -1;
		RowContext row = findRow(matcher);
		if (row != null) {
			index = rowIndexOf(row);
		}
		return index;
	}
	
	// find the last matching row
	public final RowContext findLastRow(final RowMatcher matcher) {
		RowContext found = null;
		// Scanning from the end makes the highest-index match win; null when none matches.
		for (int i = getRowCount() - 1; i >= 0; i--) {
			RowContext row = getCell(i, -1);
			if (matcher.accept(row)) {
				found = row;
				break;
			}
		}
		return found;
	}

	@Override
	public void dispose() {
		super.dispose();
		setHost((TableHost) null);
	}


	/** Whether the user may select the table's rows. */
	private boolean selectable;

	public boolean isSelectable() {
		return selectable;
	}

	public void setSelectable(final boolean selectable) {
		this.selectable = selectable;
	}

	/** Appends the row at the end. */
	public int addRow(final RowContext row) {
		return insertRowAt(row, NO_ROW);
	}

	public void removeRowAt(final int index) {
		removeRowObjectAt(index);
		fireTableRowsDeleted(index, index);
	}

	/** The model stops following its layout. */
	public void resetLayout() {
		release();
	}

	/** Each row lets go of what it holds (its subscriptions); the rows stay in the model. */
	public void releaseRows() {
		for (int i = 0; i < getRowCount(); i++) {
			final RowContext row = getRow(i);
			if (row != null) {
				row.release();
			}
		}
	}

	/** Each row recomputes what it derives from other rows, and the table shows the new values. */
	public void recalculate() {
		for (int i = 0; i < getRowCount(); i++) {
			final RowContext row = getRow(i);
			if (row != null) {
				row.refreshRows();
			}
		}
		fireTableDataChanged();
	}
}
