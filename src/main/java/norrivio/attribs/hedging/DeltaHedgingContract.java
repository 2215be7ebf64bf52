package norrivio.attribs.hedging;

import jclient.Order;
import jclient.RowContext;

import jtable.basic.ColumnTableModel;

/**
 * The delta hedge an order carries, as its row shows it.
 */
public class DeltaHedgingContract {
    /** After the row's order changed, a hedged order's row is redrawn so that its hedge shows the change. */
    public static void update(RowContext row, ColumnTableModel model) {
        Order order = row.getContract();
        if (HedgingType.isHedged(order)) {
            int i = model.getRowIndex(row);
            model.fireTableRowsUpdated(i, i);
        }
    }
}
