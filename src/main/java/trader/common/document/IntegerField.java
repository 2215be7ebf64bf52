package trader.common.document;

import javax.swing.JTextField;

/**
 * A field of a whole number; an empty or unreadable text counts as 0.
 */
public class IntegerField extends JTextField {
    public IntegerField(int columns) {
        super(columns);
    }

    /** maxDigits caps the number of digits; positive allows no minus sign. */
    public static IntegerField create(int maxDigits, boolean positive) {
        IntegerField field = new IntegerField(maxDigits);
        field.setDocument(new NumericDocument(maxDigits, !positive, false, true));
        field.setHorizontalAlignment(RIGHT);
        return field;
    }

    public int getValue() {
        try {
            return Integer.parseInt(getText().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setValue(int value) {
        setText(String.valueOf(value));
    }
}
