package jcolumn;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

public class NoteColumn {
    /**
     * The editor of note cells: a text field, which the cell fills with its text.
     */
    public static final TableCellEditor CELL_EDITOR = new DefaultCellEditor(new JTextField());
}
