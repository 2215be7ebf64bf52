package jtable.jtsrow;

import javax.swing.event.TableModelListener;

/**
 * A model of rows as its tables see it: each table that shows the model listens to it.
 */
public interface RowView {
    TableModelListener[] getTableModelListeners();
}
