package jcolumn;

import feature.oats.dialog.AccountDialog;

import jclient.AppContext;

import jtable.basic.MiscCellEditor;

/**
 * Makes the account column's clearing editor, on the event thread once the column is set up: an
 * editable combo of the session's clearing accounts, handed out through the column's updater.
 */
class ClearingEditorLoader implements Runnable {
    final AccountColumn column;

    ClearingEditorLoader(AccountColumn column) {
        this.column = column;
    }

    public void run() {
        AccountDialog dialog = AccountColumn.setAllocationDialog(column,
                new AccountDialog(AppContext.getInstance().getClearingAccounts()));
        AccountColumn.setCellEditor(column, new MiscCellEditor(dialog, true, AccountColumn.getCellEditorImpl(column)));
    }
}
