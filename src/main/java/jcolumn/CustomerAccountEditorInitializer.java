/*
 * Runnable that builds the account picker for a CustomerAccountColumn. It creates an AccountDialog
 * from the session's accounts, gives its text editor an AccountDocument, and installs a
 * MiscCellEditor over the dialog. The dialog must be stored on the column first, because the later
 * steps read it back.
 */
package jcolumn;

import javax.swing.JTextField;

import feature.oats.dialog.AccountDialog;

import jclient.AppContext;

import jtable.basic.MiscCellEditor;

import trader.common.document.AccountDocument;

class CustomerAccountEditorInitializer implements Runnable {

    final CustomerAccountColumn column;
    CustomerAccountEditorInitializer ( CustomerAccountColumn column) {
        this.column = column;
    }

    public void run() {

        CustomerAccountColumn.setAccountDialog(column,
                new AccountDialog(AppContext.getInstance().getSession().getAccountInfo().getAccounts()));

        ((JTextField) CustomerAccountColumn.getAccountDialog(column).getEditor().getEditorComponent())
                .setDocument(new AccountDocument());

        // The null initializer is dropped by the source's constructor; only the column is kept.
        CustomerAccountEditorSource source = new CustomerAccountEditorSource(column, null);

        column.m_cellEditor = new MiscCellEditor(CustomerAccountColumn.getAccountDialog(column), true, source);

    }
}
