/*
 * A document filter that sends insertions and replacements down one path, which upper-cases the
 * text when asked and trims it to fit a positive maxLength; zero or less sets no cap.
 */
package trader.common.document;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * A filter of typed text: a positive maxLength caps the text, upperCase turns it into capitals.
 */
public class InputFilter extends DocumentFilter {
    private final int maxLength;
    private final boolean upperCase;

    public InputFilter(int maxLength, boolean upperCase) {
        this.maxLength = maxLength;
        this.upperCase = upperCase;
    }

    public void insertString(FilterBypass fb, int offset, String text, AttributeSet attr) throws BadLocationException {
        // An insertion is a replace of zero characters, so both kinds of edit follow the same
        // rules.
        replace(fb, offset, 0, text, attr);
    }

    public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException {
        // A null text counts as empty, so the selected range is still removed.
        if (text == null)
            text = "";
        if (upperCase)
            text = text.toUpperCase();
        if (maxLength > 0) {
            // The room left once the replaced range is gone: with maxLength 10, a 9 character text
            // and 2 selected, the room is 3, so "ABCD" becomes "ABC".
            int room = maxLength - (fb.getDocument().getLength() - length);
            // With no room the whole edit is dropped, including the removal of the selected range.
            if (room <= 0)
                return;
            if (text.length() > room)
                text = text.substring(0, room);
        }
        super.replace(fb, offset, length, text, attrs);
    }
}
