package jcolumn;

import jclient.RowContext;

public class ShortableColumn {
    /**
     * The shares of the row's contract that the row's account may sell short, from the row
     * table's lending model.
     */
    static double shortableValue(RowContext row) {
        return row.getSnapshot() == null ? Double.MAX_VALUE : row.getRowModel().getShortable(row);
    }
}
