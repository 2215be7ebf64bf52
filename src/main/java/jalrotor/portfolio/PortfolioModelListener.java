/*
 * Does the same as ModelChangeListener: each event goes unchanged to
 * PortfolioTable.onTableModelChanged, on the thread that fired it.
 */
package jalrotor.portfolio;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * Hands the portfolio model's changes to its table.
 */
class PortfolioModelListener implements TableModelListener {
    final PortfolioTable table;

    PortfolioModelListener(PortfolioTable table) {
        this.table = table;
    }

    public void tableChanged(TableModelEvent e) {
        table.onTableModelChanged(e);
    }
}
