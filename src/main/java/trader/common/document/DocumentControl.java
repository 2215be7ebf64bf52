/*
 * A plain text document that drops every insert and removal while it is disabled; it starts
 * enabled, and setEnabled switches it.
 */
package trader.common.document;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A document that can be disabled: while disabled its text cannot change.
 */
public class DocumentControl extends PlainDocument {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException {
        // While disabled the edit is ignored and no exception is thrown, so the caller sees no
        // error.
        if (enabled)
            super.insertString(offset, str, attr);
    }

    public void remove(int offset, int length) throws BadLocationException {
        if (enabled)
            super.remove(offset, length);
    }
}
