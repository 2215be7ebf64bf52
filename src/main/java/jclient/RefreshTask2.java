/*
 * Repaints the row in its table, then has the row refresh its rows if the table is active; with no
 * table nothing happens.
 */
package jclient;

import jtable.row.BaseRowTable;

class RefreshTask2 implements Runnable {

	RefreshTask2(RowContext tradingrow) {
		view = tradingrow;
	}

	public void run() {
		BaseRowTable table = view.getTableRow();

		if (table != null)
			table.refreshRow(view);

		if (table == null)
			return;

		if (table.isActive()) {
			view.refreshRows();
		}
	}

	final RowContext view;
}
