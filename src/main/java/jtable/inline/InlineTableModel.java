package jtable.inline;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelListener;

import jtable.basic.RowTreeModel;
import jtable.jtsrow.RowTableModel;

public class InlineTableModel extends RowTableModel {
    public InlineTableModel(Object columnDefinition) {
        super(columnDefinition);
    }

    /** The table that shows this model: a JTable listens to its model. */
    public JTable getTable() {
        TableModelListener[] listeners = getTableModelListeners();
        for (int i = 0; i < listeners.length; i++) {
            if (listeners[i] instanceof JTable)
                return (JTable) listeners[i];
        }
        return null;
    }

    /**
     * The model of the table this inline table opens in, when that is a row tree; null while the
     * table is not shown inside one.
     */
    public RowTreeModel getParentModel() {
        JTable table = getTable();
        JTable parent = table == null ? null : (JTable) SwingUtilities.getAncestorOfClass(JTable.class, table);
        return parent != null && parent.getModel() instanceof RowTreeModel ? (RowTreeModel) parent.getModel() : null;
    }
}
