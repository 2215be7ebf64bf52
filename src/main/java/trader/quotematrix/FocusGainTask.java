/*
 * Marks the table's page context active in the page tracker, but only if the table still has focus
 * when the task runs.
 */
package trader.quotematrix;

import jclient.AppContext;

class FocusGainTask implements Runnable {
	final TableFocusListener grid;

	FocusGainTask(TableFocusListener listener) {
		this.grid = listener;
	}

	public void run() {
		if (!this.grid.table.hasFocus())
			return;
		
		AppContext.getInstance().getPageTracker().setActive(this.grid.table.page().getPageContext());
	}
}
