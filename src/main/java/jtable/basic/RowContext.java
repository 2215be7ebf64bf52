package jtable.basic;

import javax.swing.JTable;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * The table of a column model: each cell's value is its row object.
 */
public class RowContext extends JTable {
    /** Shared flags that the columns set while editing. */
    public static boolean editFailed;
    public static boolean skipUpdate;

    public RowContext(TableModel model, TableColumnModel columns) {
        super(model, columns);
    }

    public RowContext(Object model, TableColumnModel columns) {
        this((TableModel) model, columns);
    }

    /**
     * The row object of the selected row; null without a selection.
     */
    public Object getSelectedItem() {
        int row = getSelectedRow();
        if (row < 0 || getColumnCount() == 0)
            return null;
        return getModel().getValueAt(convertRowIndexToModel(row), 0);
    }

    /**
     * Stops editing and detaches the table from its model.
     */
    public void destroy() {
        if (isEditing())
            getCellEditor().cancelCellEditing();
        getModel().removeTableModelListener(this);
    }
}
