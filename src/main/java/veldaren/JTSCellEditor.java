package veldaren;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

/**
 * Table cell editor that edits in the given text field; one click starts the edit.
 */
public class JTSCellEditor extends DefaultCellEditor {
    public JTSCellEditor(JTextField field) {
        super(field);
        setClickCountToStart(1);
    }
}
