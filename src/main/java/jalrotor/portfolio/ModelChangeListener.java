/*
 * Passes every table model change event, unchanged, to the portfolio table's onTableModelChanged.
 */
package jalrotor.portfolio;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

class ModelChangeListener implements TableModelListener {
	final PortfolioTable table;

	ModelChangeListener(PortfolioTable pt) {
		this.table = pt;
	}

	public void tableChanged(TableModelEvent e) {
		this.table.onTableModelChanged(e);
	}
}
