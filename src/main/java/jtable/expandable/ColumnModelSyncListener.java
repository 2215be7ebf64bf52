/*
 * On each change event, reinstalls the RowContext's column model from the columns of its own
 * column table model, which keeps the two in step.
 */
package jtable.expandable;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jtable.basic.RowContext;

public class ColumnModelSyncListener implements ChangeListener  {
        private final RowContext columnModel;

    public ColumnModelSyncListener(final RowContext columnModel) {
            this.columnModel = columnModel;
        }

    public void stateChanged(final ChangeEvent e) {
            columnModel.setColumnModel(columnModel.getColumnTableModel().columns().getColumnModel());
        }
    }
