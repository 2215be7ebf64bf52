package jcolumn;

import javax.swing.JComboBox;
import javax.swing.table.TableCellEditor;

public class OpenCloseColumn {
    /** The open/close choice box that the cell editor shows. */
    private JComboBox dialog;
    TableCellEditor cellEditor;

    /** A choice box of the open/close codes: 'O' opens a position, 'C' closes one. */
    static JComboBox createDialog() {
        return new JComboBox(new String[] { "O", "C" });
    }

    static void setDialog(OpenCloseColumn column, JComboBox dialog) {
        column.dialog = dialog;
    }

    static JComboBox getDialog(OpenCloseColumn column) {
        return column.dialog;
    }
}
