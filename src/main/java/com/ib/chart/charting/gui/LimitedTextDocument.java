package com.ib.chart.charting.gui;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;
import javax.swing.text.PlainDocument;

/**
 * The text document of the text annotation dialog: it holds at most maxLength characters and
 * passes typed text through the given filter. With truncate, text that does not fit is cut to
 * the room left; without it, such an insert is refused whole. The dialog is not kept.
 */
public class LimitedTextDocument extends PlainDocument {
    private final int maxLength;
    private final boolean truncate;

    public LimitedTextDocument(TextAnnotationDialog dialog, int maxLength, DocumentFilter filter, boolean truncate) {
        this.maxLength = maxLength;
        this.truncate = truncate;
        setDocumentFilter(filter);
    }

    public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException {
        if (str == null)
            return;
        int room = maxLength - getLength();
        if (str.length() > room) {
            if (!truncate || room <= 0)
                return;
            str = str.substring(0, room);
        }
        super.insertString(offset, str, attr);
    }
}
