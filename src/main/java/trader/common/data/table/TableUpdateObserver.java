/*
 * Refreshes the given table each time the observed object notifies its observers, whatever the
 * change.
 */
package trader.common.data.table;

import java.util.Observable;
import java.util.Observer;

class TableUpdateObserver implements Observer {
	public void update(Observable o, Object arg) {
		m_model.refresh();
	}

	TableUpdateObserver(RefreshableTable table) {
		m_model = table;
	}

	private final RefreshableTable m_model;
}
