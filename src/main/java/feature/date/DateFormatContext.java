package feature.date;

import javax.swing.JFormattedTextField;

/**
 * What a date field's formatter hands to formatValue: the text field being formatted.
 */
public class DateFormatContext {
    private final JFormattedTextField field;

    public DateFormatContext(JFormattedTextField field) {
        this.field = field;
    }

    public JFormattedTextField getField() {
        return field;
    }
}
