package jcolumn;

import feature.oats.dialog.UserNameDialog;

import jtable.basic.MiscCellEditor;

/**
 * Loads the user name column's edit dialog off the caller's thread, publishes it into the column
 * and makes it the column's cell editor, an editable combo as the other account-like columns use.
 */
public class UserNameDialogLoader implements Runnable {
    private final UserNameColumn column;

    UserNameDialogLoader(UserNameColumn column) {
        this.column = column;
    }

    public void run() {
        UserNameDialog dialog = UserNameColumn.setDialog(column, new UserNameDialog());
        column.m_cellEditor = new MiscCellEditor(dialog, true);
    }
}
