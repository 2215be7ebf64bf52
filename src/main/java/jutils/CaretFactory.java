package jutils;

import javax.swing.text.Caret;
import javax.swing.text.DefaultCaret;
import javax.swing.text.PlainDocument;

/**
 * The document of an editor field, and the caret that field shows: one that blinks and stays
 * visible while the field is edited.
 */
public class CaretFactory extends PlainDocument {
    public static final int BLINK_RATE = 500;

    public Caret createCaret() {
        DefaultCaret caret = new DefaultCaret();
        caret.setBlinkRate(BLINK_RATE);
        caret.setUpdatePolicy(DefaultCaret.UPDATE_WHEN_ON_EDT);
        return caret;
    }
}
