package jutils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;
import javax.swing.text.PlainDocument;

/**
 * A document that takes only the text of a number in its format: digits, the grouping separator,
 * a leading minus and, unless the format is for integers, one decimal separator.
 */
public class NumberDocument extends PlainDocument {
    private final NumberFormat format;
    private Caret caret;

    public NumberDocument(NumberFormat format) {
        this.format = format;
    }

    /** The caret of the field: after an insert it stands behind the inserted text. */
    public void bindCaret(Caret caret) {
        this.caret = caret;
    }

    public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
        if (str == null || str.length() == 0) {
            return;
        }
        String current = getText(0, getLength());
        String result = current.substring(0, offs) + str + current.substring(offs);
        if (!isNumberText(result)) {
            return;
        }
        super.insertString(offs, str, a);
        if (caret != null) {
            caret.setDot(offs + str.length());
        }
    }

    /** True when the text is a number, or the start of one, in this document's format. */
    public boolean isNumberText(String text) {
        char grouping = ',';
        char decimal = '.';
        if (format instanceof DecimalFormat) {
            DecimalFormatSymbols symbols = ((DecimalFormat) format).getDecimalFormatSymbols();
            grouping = symbols.getGroupingSeparator();
            decimal = symbols.getDecimalSeparator();
        }
        boolean decimalSeen = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isDigit(c)) {
                continue;
            }
            if (c == '-' && i == 0) {
                continue;
            }
            if (c == grouping && format.isGroupingUsed() && !decimalSeen) {
                continue;
            }
            if (c == decimal && !format.isParseIntegerOnly() && !decimalSeen) {
                decimalSeen = true;
                continue;
            }
            return false;
        }
        return true;
    }
}
