package trader.common.order;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import trader.common.data.table.DataTable;

/**
 * Repaints the order table when its order model changes.
 */
public class OrderTableModelListener implements TableModelListener {
    final DataTable table;

    OrderTableModelListener(DataTable table) {
        this.table = table;
    }

    public void tableChanged(TableModelEvent e) {
        table.repaint();
    }
}
