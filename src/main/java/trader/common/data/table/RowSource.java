package trader.common.data.table;

import javax.swing.table.TableModel;

import jtable.row.BaseRowTable;

/**
 * The callback that inserts and removes the rows of a table for its group rows: the RowPlacer a group is
 * given, under the names its implementers use.
 */
public interface RowSource extends RowPlacer {

    void insertRow(TableModel model, Object row, int idx);

    void removeRow(TableModel model, int id);

    default void insert(BaseRowTable table, Object item, int index) {
        insertRow(table, item, index);
    }

    default void remove(BaseRowTable table, int index) {
        removeRow(table, index);
    }
}
