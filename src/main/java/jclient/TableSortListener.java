/*
 * Re-sorts the custom table after model changes, but only while sorting is not suspended and the
 * page sorter is active. Multi-row and header events always re-sort, while a single-row update
 * re-sorts only when the row is new, lies past the row count, or is a scanner row that changed.
 */
package jclient;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import scanner.ScannerRow;

class TableSortListener implements TableModelListener {
	final CustomTable table;

	TableSortListener(CustomTable table) {
		this.table = table;
	}

	public void tableChanged(TableModelEvent event) {
		int mode = AppContext.mode;
		int j = CustomTable.isSortSuspended(this.table) ? 1 : 0;
		if (mode == 0) {
			if (j != 0) {
				return;
			}
			j = this.table.pageSorter().isActive() ? 1 : 0;
		}
		if (mode == 0) {
			if (j == 0) {
				return;
			}
			j = event.getLastRow();
		}
		if (mode == 0) {
			// Anything but a single-row update is re-sorted right away
			if (j != event.getFirstRow()) {
				CustomTable.applySort(this.table, CustomTable.sortState(this.table));
				return;
			}
			j = event.getFirstRow();
		}
		if (mode == 0) {
			// A negative first row, as in a Swing header-row event, also re-sorts at once.
			if (j < 0) {
				CustomTable.applySort(this.table, CustomTable.sortState(this.table));
				return;
			}
			j = event.getFirstRow();
		}
		// A first row at or past the current row count re-sorts directly; inside the range, a new
		// row re-sorts, a scanner row re-sorts unless unchanged, and any other row type leaves the
		// order as it is.
		if (j < this.table.getRowCount()) {
			RowContext row = CustomTable.rowModel(this.table).rowAt(event.getFirstRow());
			boolean bool = row.isNew();
			check: {
				if (mode == 0) {
					if (bool) {
						CustomTable.applySort(this.table, CustomTable.sortState(this.table));
						break check;
					}
					bool = row instanceof ScannerRow;
				}
				if (mode == 0) {
					if (!bool) {
						break check;
					}
					bool = row.isUnchanged();
				}
				if (!bool) {
					CustomTable.applySort(this.table, CustomTable.sortState(this.table));
				}
			}
			if (mode == 0) {
				return;
			}
		}
		CustomTable.applySort(this.table, CustomTable.sortState(this.table));
	}
}
