package jclient;

class RowSelector implements Runnable {

	RowSelector(RowSelectionHandler owner, CustomTable customtable, int i) {
		this.owner = owner;
		table = customtable;
		rowIndex = i;
	}

	public void run() {
		// Selects just this one row, replacing any current selection.
		table.setRowSelectionInterval(rowIndex, rowIndex);
	}

	final CustomTable table;
	final int rowIndex;
	final RowSelectionHandler owner;
}
