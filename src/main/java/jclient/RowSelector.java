/*
 * Runnable that selects the single row rowIndex in a CustomTable by setting a one-row selection
 * interval; the owner is only held.
 */
package jclient;

class RowSelector implements Runnable {

	RowSelector(RowSelectionHandler owner, CustomTable table, int rowIndex) {
		this.owner = owner;
		this.table = table;
		this.rowIndex = rowIndex;
	}

	public void run() {
		table.setRowSelectionInterval(rowIndex, rowIndex);
	}

	final CustomTable table;
	final int rowIndex;
	final RowSelectionHandler owner;
}
