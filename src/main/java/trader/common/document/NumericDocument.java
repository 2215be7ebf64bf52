package trader.common.document;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A document that takes only what keeps its text a number: digits, a leading minus when
 * negatives are allowed, one decimal point when decimals are allowed, with at most maxDecimals
 * digits after it. A non-numeric document takes any text. A positive maxLength caps the length.
 */
public class NumericDocument extends PlainDocument {
    private int maxLength;
    private boolean negativeAllowed;
    private boolean decimalsAllowed;
    private int maxDecimals = -1;
    private boolean numeric = true;

    public NumericDocument() {
        this(0, false, true, true);
    }

    public NumericDocument(int maxLength, boolean negativeAllowed, boolean decimalsAllowed, boolean numeric) {
        this.maxLength = maxLength;
        this.negativeAllowed = negativeAllowed;
        this.decimalsAllowed = decimalsAllowed;
        this.numeric = numeric;
    }

    /** A numeric document with at most maxDecimals decimal digits (0 for whole numbers). */
    public static NumericDocument create(int maxDecimals, boolean negativeAllowed) {
        NumericDocument doc = new NumericDocument(0, negativeAllowed, maxDecimals > 0, true);
        doc.maxDecimals = maxDecimals;
        return doc;
    }

    public void setDecimalsAllowed(boolean allowed) {
        decimalsAllowed = allowed;
    }

    public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException {
        if (str == null)
            return;
        String current = getText(0, getLength());
        String next = current.substring(0, offset) + str + current.substring(offset);
        if (accepts(next))
            super.insertString(offset, str, attr);
    }

    /** Whether the whole text may stand in this document. */
    public boolean accepts(String text) {
        if (maxLength > 0 && text.length() > maxLength)
            return false;
        if (!numeric)
            return true;
        int point = -1;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9')
                continue;
            if (c == '-' && i == 0 && negativeAllowed)
                continue;
            if (c == '.' && decimalsAllowed && point < 0) {
                point = i;
                continue;
            }
            return false;
        }
        return point < 0 || maxDecimals < 0 || text.length() - point - 1 <= maxDecimals;
    }
}
