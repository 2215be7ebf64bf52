package jutils;

import javax.swing.JTextField;

/** A text field for whole numbers, such as a quantity, in a cell or a form. */
public class CheckCellEditorField extends JTextField {
    public CheckCellEditorField() {
    }

    public CheckCellEditorField(int columns) {
        super(columns);
    }

    /** The whole number in the field; 0 when it holds none. */
    public int getIntValue() {
        return NumberUtils.parseInt(getText());
    }
}
