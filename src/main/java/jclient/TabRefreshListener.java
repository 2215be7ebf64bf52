/*
 * View listener that refreshes the new view when it is a trading tab; a null view or any other
 * view type is ignored.
 */
package jclient;

import trader.common.ViewListener;
import trader.tab.TradingTab;

class TabRefreshListener implements ViewListener {
	final ClientMenuBar menuBar;

	TabRefreshListener(ClientMenuBar menuBar) {
		this.menuBar = menuBar;
	}

	public void viewChanged(ClientView view) {
		int i = AppContext.mode;
		ClientView current = view;
		if (i == 0) {
			if (current == null) {
				return;
			}
			current = view;
		}
		if (i == 0) {
			if (!(current instanceof TradingTab)) {
				return;
			}
			current = view;
		}
		((TradingTab) current).refresh();
	}
}
