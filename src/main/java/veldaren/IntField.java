package veldaren;

import javax.swing.JTextField;

import jutils.StringUtils;

/**
 * A text field for a whole number.
 */
public class IntField extends JTextField {
    public IntField() {
    }

    public IntField(int columns) {
        super(columns);
    }

    /**
     * The number in the field; Integer.MAX_VALUE (not set) when it holds none.
     */
    public int getValue() {
        String text = getText();
        if (StringUtils.isBlank(text))
            return Integer.MAX_VALUE;
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    public void setValue(int value) {
        setText(StringUtils.isUnset(value) ? "" : Integer.toString(value));
    }
}
