/*
 * Makes plain text fields of the given column width.
 */
package trader.common.document;

import javax.swing.JTextField;

/**
 * Text fields.
 */
public class TextFields {
    public static JTextField createTextField(int columns) {
        return new JTextField(columns);
    }
}
