package veldaren;

import javax.swing.JTextField;

import jcolumn.ValueRange;

/** A text field for decimal numbers; its document says which. */
public class DecimalTextField extends JTextField {
    private ValueRange range;

    /** Sets the range the edited value lies in and shows the text of the value. */
    public void setRange(ValueRange range, String text) {
        this.range = range;
        setText(text);
    }
}
