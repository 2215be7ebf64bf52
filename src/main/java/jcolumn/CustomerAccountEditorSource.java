package jcolumn;

import javax.swing.JComponent;
import javax.swing.JTextField;

import jclient.RowContext;

import jtable.basic.CellUpdater;

/**
 * Supplies the account dialog as the cell editor for CustomerAccountColumn.
 */
class CustomerAccountEditorSource implements CellUpdater {

    final CustomerAccountColumn column;

    private CustomerAccountEditorSource(CustomerAccountColumn column) {
        this.column = column;
    }

    /**
     * Refreshes the dialog first. In mode 0 it then loads the row's current account into the text
     * field and the selection. A null account leaves the text as it was but still sets a null
     * selection.
     */
    public JComponent createEditor(Object putRow) {
        CustomerAccountColumn.getAccountDialog(column).refresh();
        String account = (String) column.getValue((RowContext) putRow);

        if (Column.mode == 0) {
            if (account != null) {
                ((JTextField) CustomerAccountColumn.getAccountDialog(column).getEditor().getEditorComponent()).setText(account);
            }
            CustomerAccountColumn.getAccountDialog(column).setSelectedItem(account);
        }
        return CustomerAccountColumn.getAccountDialog(column);
    }

    /**
     * Editing is allowed only while the dialog reports itself selectable.
     */
    public boolean isEnabled() {
        return CustomerAccountColumn.getAccountDialog(column).isSelectable();
    }

    /**
     * While the dialog has nothing to pick, the stop is taken here and the edit is not applied.
     */
    public boolean handleEditingStopped() {
        return !isEnabled();
    }

    /**
     * Points the dialog at the row about to be edited.
     */
    public void update(Object row) {
        createEditor(row);
    }

    CustomerAccountEditorSource(CustomerAccountColumn column, CustomerAccountEditorInitializer initializer) {
        this(column);
    }
}
