package veldaren;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/** Any change of a document, inserted, removed or restyled text, goes to onChange. */
public class ChangeAdapter implements DocumentListener {
    /** The document changed; nothing is done unless a subclass says what. */
    public void onChange() {
    }

    public void insertUpdate(DocumentEvent e) {
        onChange();
    }

    public void removeUpdate(DocumentEvent e) {
        onChange();
    }

    public void changedUpdate(DocumentEvent e) {
        onChange();
    }
}
