package feature.clearing;

import javax.swing.JComboBox;

import jcolumn.OrderColumn;

/**
 * The account cell editor's combo: it lists the accounts and the clearing records the session's
 * clearing manager fills in for the edited row, and edits the cells of the column it is bound to.
 */
public class ClearingComboBox extends JComboBox {
    private OrderColumn column;

    public ClearingComboBox(OrderColumn column, boolean editable) {
        this.column = column;
        setEditable(editable);
    }

    /**
     * Empties the list and the selection before the combo is filled for another row.
     */
    public void reset() {
        removeAllItems();
        setSelectedItem(null);
    }

    public void bind(OrderColumn column) {
        this.column = column;
    }

    /**
     * Whether the pick is a clearing record rather than an account.
     */
    public boolean isClearingSelected() {
        return getSelectedItem() instanceof ClearingEntry;
    }
}
