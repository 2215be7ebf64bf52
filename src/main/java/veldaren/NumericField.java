package veldaren;

import javax.swing.JTextField;

/**
 * A field for a number that shows it formatted while the unformatted value is kept.
 */
public class NumericField extends JTextField {
    private String editValue;

    public NumericField() {
    }

    /**
     * Shows the formatted text for the value.
     */
    public void setEditValue(String formatted, String value) {
        this.editValue = value;
        setText(formatted);
    }
}
