package jtable.basic;

import java.util.Collections;
import java.util.List;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * A table whose rows a page's sorter puts in order (the quote matrix hands its table).
 */
public interface RowTableModel {
    /** The model of the shown rows (a JTable's own). */
    TableModel getModel();

    /** The shown rows in their order; reordering this list reorders the table. */
    default List getRowList() {
        return getModel() instanceof ColumnTableModel ? ((ColumnTableModel) getModel()).getRows() : Collections.EMPTY_LIST;
    }

    /** The rows of the list were put in another order: the table draws them again. */
    default void rowsReordered() {
        if (getModel() instanceof AbstractTableModel) {
            ((AbstractTableModel) getModel()).fireTableDataChanged();
        }
    }
}
