/*
 * Types text piece by piece into the numeric documents and fields and checks what each keeps,
 * including a disabled DocumentControl.
 */
package trader.common.document;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import org.junit.jupiter.api.Test;

class NumericDocumentTest {

    /**
     * Appends each part at the end as its own insert, like a keystroke, and returns the whole text
     * afterwards.
     */
    private static String type(Document doc, String... parts) throws BadLocationException {
        for (String part : parts)
            doc.insertString(doc.getLength(), part, null);
        return doc.getText(0, doc.getLength());
    }

    @Test
    void numberRulesDecideWhatTypingKeeps() throws BadLocationException {
        // whole positive numbers: letters, signs and points are dropped
        assertEquals("123", type(new NumericDocument(0, false, false, true), "1", "a", "-", "2", ".", "3"));
        // a minus only in front, one decimal point
        assertEquals("-1.5", type(new NumericDocument(0, true, true, true), "-", "1", ".", "-", "5", "."));
        // at most two decimal digits
        assertEquals("3.14", type(NumericDocument.create(2, false), "3", ".", "1", "4", "1"));
        // the length cap also holds for a text that is not numeric
        assertEquals("ab", type(new NumericDocument(2, false, false, false), "a", "b", "c"));
        // decimals switched on afterwards
        NumberDocument later = new NumberDocument(0, false, false, true);
        later.setDecimalMode(true);
        // The part 25 goes in as one insert of two digits.
        assertEquals("0.25", type(later, "0", ".", "25"));
    }

    @Test
    void fieldsReadTheirNumbers() throws BadLocationException {
        NumericTextField field = NumericTextField.create(6, false);
        field.setText("12.75");
        // 12.75 reads as 12 from getIntValue, with the fraction cut, and an empty field reads as
        // 0.
        assertEquals(12.75, field.getDoubleValue(), 1e-9);
        assertEquals(12, field.getIntValue());
        field.setText("");
        assertEquals(0, field.getDoubleValue(), 0);

        IntegerField port = IntegerField.create(5, true);
        port.setText("4001");
        assertEquals(4001, port.getValue());
        port.setText("");
        // After clearing, typing a minus into this field drops it, leaving 50.
        assertEquals("50", type(port.getDocument(), "-", "5", "0"));
    }

    @Test
    void disabledDocumentKeepsItsText() throws BadLocationException {
        DocumentControl doc = new DocumentControl();
        type(doc, "on");
        // While disabled, both the insert of ce and the removal of the first character are
        // ignored; enabling again lets typing through.
        doc.setEnabled(false);
        assertEquals("on", type(doc, "ce"));
        doc.remove(0, 1);
        assertEquals("on", doc.getText(0, doc.getLength()));
        doc.setEnabled(true);
        assertEquals("once", type(doc, "ce"));
    }
}
