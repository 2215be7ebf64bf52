package jtable.inline;

import javax.swing.JTable;
import javax.swing.event.TableModelListener;

import jtable.basic.ColumnTableModel;

public class InlineColumnTableModel extends ColumnTableModel {
    public InlineColumnTableModel(Object columnDefinition) {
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
}
