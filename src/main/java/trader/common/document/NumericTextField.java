package trader.common.document;

import javax.swing.JTextField;

/**
 * A text field read as a number; an empty or unreadable text counts as 0.
 */
public class NumericTextField extends JTextField {
    public NumericTextField(int columns) {
        super(columns);
    }

    /** A field of numbers: whole numbers only, or with decimals. */
    public static NumericTextField create(int columns, boolean wholeNumbers) {
        NumericTextField field = new NumericTextField(columns);
        field.setDocument(new NumericDocument(0, !wholeNumbers, !wholeNumbers, true));
        field.setHorizontalAlignment(RIGHT);
        return field;
    }

    public static NumericTextField create(int columns) {
        return create(columns, true);
    }

    public double getDoubleValue() {
        try {
            return Numbers.parseDouble(getText());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public double getValue() {
        return getDoubleValue();
    }

    public int getIntValue() {
        return (int) getDoubleValue();
    }

    public void setIntValue(int value) {
        setText(Integer.toString(value));
    }
}
