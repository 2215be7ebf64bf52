package veldaren;

import javax.swing.JTextField;

import jtable.basic.MiscCellEditor;

/**
 * Table cell editor that edits in the given text field; as MiscCellEditor, one click starts the edit, and the cell's
 * column sets the field up for the row.
 */
public class JTSCellEditor extends MiscCellEditor {
    public JTSCellEditor(JTextField field) {
        super(field);
    }
}
