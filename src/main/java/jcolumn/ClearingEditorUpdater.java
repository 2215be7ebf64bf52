package jcolumn;

import javax.swing.JComponent;

import feature.oats.dialog.AccountDialog;

import jclient.RowContext;

import jtable.basic.CellUpdater;

/**
 * Points the account column's clearing editor at the row being edited: the combo shows the row's
 * account.
 */
class ClearingEditorUpdater implements CellUpdater {
    final AccountColumn column;

    /** The row is given when the editor opens (update), not here. */
    ClearingEditorUpdater(AccountColumn column, Object row) {
        this.column = column;
    }

    public JComponent createEditor(Object row) {
        update(row);
        return AccountColumn.getAllocationDialog(column);
    }

    /** The table ends the edit: the column's onValueSet writes the account. */
    public boolean handleEditingStopped() {
        return false;
    }

    public void update(Object row) {
        AccountDialog dialog = AccountColumn.getAllocationDialog(column);
        if (dialog != null && row instanceof RowContext)
            dialog.setSelectedItem(column.getValue((RowContext) row));
    }
}
