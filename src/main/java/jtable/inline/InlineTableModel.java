package jtable.inline;

import javax.swing.JTable;
import javax.swing.event.TableModelListener;

import jtable.jtsrow.RowTableModel;

public class InlineTableModel extends RowTableModel {
    public InlineTableModel(Object arg0) {
        super(arg0);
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
