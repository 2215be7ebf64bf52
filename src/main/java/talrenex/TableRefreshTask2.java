/*
 * Fires a full table-data-changed event on the stored ContractPoller.
 */
package talrenex;

class TableRefreshTask2 implements Runnable {
	final ContractPoller model;

	TableRefreshTask2(final ContractPoller model) {
		this.model = model;
	}

	public void run() {
		this.model.fireTableDataChanged();
	}
}
