/*
 * Completes text in an editable combo box: after each printable key, the text before the caret is
 * matched against the choices, ignoring case. The first match fills the editor, with its added
 * part selected.
 */
package veldaren;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.text.JTextComponent;

/**
 * An editable combo box that completes the text being typed with the first choice starting with
 * it; the completed part stays selected, so typing on replaces it.
 */
public class AutoCompleteCombo extends JComboBox {
    public AutoCompleteCombo() {
        setEditable(true);
        getEditor().getEditorComponent().addKeyListener(new CompletionKeyListener(this));
    }

    public void setChoices(List choices) {
        // The editor's text is saved and put back because installing a new model can change what
        // the editor shows.
        Object text = getEditor().getItem();
        setModel(new DefaultComboBoxModel(choices.toArray()));
        getEditor().setItem(text);
    }

    public void setEditorText(String text) {
        getEditor().setItem(text);
    }

    /** The first choice that starts with the prefix, ignoring case; null when none does. */
    String completionOf(String prefix) {
        // Empty text completes to nothing, so a cleared field gets no suggestion.
        if (prefix == null || prefix.length() == 0)
            return null;
        for (int i = 0; i < getItemCount(); i++) {
            Object item = getItemAt(i);
            String s = item == null ? null : item.toString();
            if (s != null && s.regionMatches(true, 0, prefix, 0, prefix.length()))
                return s;
        }
        return null;
    }

    static final class CompletionKeyListener extends KeyAdapter {
        private final AutoCompleteCombo combo;

        CompletionKeyListener(AutoCompleteCombo combo) {
            this.combo = combo;
        }

        public void keyReleased(KeyEvent e) {
            char c = e.getKeyChar();
            // Backspace, delete and arrow keys are skipped, so deleting is not undone by a new
            // completion.
            if (c == KeyEvent.CHAR_UNDEFINED || Character.isISOControl(c))
                return;
            if (!(combo.getEditor().getEditorComponent() instanceof JTextComponent))
                return;
            JTextComponent field = (JTextComponent) combo.getEditor().getEditorComponent();
            // Only the text left of the caret counts as typed, so the selected completion from the
            // last key is dropped before matching.
            String typed = field.getText().substring(0, Math.min(field.getCaretPosition(), field.getText().length()));
            String completion = combo.completionOf(typed);
            if (completion == null)
                return;
            // The typed prefix keeps its own case and only the rest comes from the choice: typed
            // "ab" with choice "ABC" shows "abC".
            field.setText(typed + completion.substring(typed.length()));
            field.setCaretPosition(field.getText().length());
            field.moveCaretPosition(typed.length());
        }
    }
}
