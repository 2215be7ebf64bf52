/*
 * Builds an AccountComboBox on the event thread with a plain entry and a clearing entry, shows it
 * in a frame, and drives its editor field's ComboKeyHandler directly with key presses and
 * focus-loss events. Arrow keys move the selection only while the popup is visible, the selection
 * and the table row move together, and Escape hides the popup. Losing focus to a component other
 * than the combo's table commits the typed text, either as the entry it matches regardless of case
 * or as a new account code.
 */
package feature.clearing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class AccountComboBoxTest {

    /**
     * Looks through the listeners the combo installed on its editor field and fails the test with
     * an AssertionError if none is a ComboKeyHandler.
     */
    private static ComboKeyHandler handlerOf(JTextField field) {
        for (KeyListener l : field.getKeyListeners())
            if (l instanceof ComboKeyHandler)
                return (ComboKeyHandler) l;
        throw new AssertionError("no key handler");
    }

    private static void press(ComboKeyHandler handler, JTextField field, int key) {
        // Builds a KEY_PRESSED event with no modifiers and an undefined character, and calls
        // keyPressed directly instead of posting it, so its effect can be checked on the very next
        // line.
        handler.keyPressed(new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
    }

    @Test
    void arrowKeysBrowseTheEntriesAndLeavingTheFieldCommitsTheTypedAccount() throws Exception {
        // Swing components are built and driven on the event thread, and invokeAndWait hands a
        // failed assertion back to the test thread wrapped in an InvocationTargetException.
        SwingUtilities.invokeAndWait(() -> {
            AccountComboBox combo = new AccountComboBox();
            combo.setEntries(Arrays.asList(
                    new AccountEntry("Main", "k1", "U100", "account", "U100"),
                    new ClearingAccountEntry("Away", "k2", "U200", "clearing", "U100", "AWAY1")));
            JFrame frame = new JFrame();
            frame.add(combo);
            frame.pack();
            // The frame is packed and shown because a popup can only appear for a component that
            // is on screen.
            frame.setVisible(true);
            try {
                JTextField field = combo.getEditorField();
                ComboKeyHandler handler = handlerOf(field);

                // Keys do nothing while the popup is closed.
                press(handler, field, KeyEvent.VK_DOWN);
                assertNull(combo.getSelection().getAccount());

                combo.showPopup();
                assertTrue(combo.isPopupVisible());
                // Up on the first position leaves the selection empty rather than wrapping around
                // to the last entry.
                press(handler, field, KeyEvent.VK_UP);
                assertNull(combo.getSelection().getAccount());
                // The first Down selects row 0 ("Main") and the second selects row 1 ("Away");
                // browsing only previews an entry and does not commit it.
                press(handler, field, KeyEvent.VK_DOWN);
                press(handler, field, KeyEvent.VK_DOWN);
                assertEquals("U200", combo.getSelection().getAccount().getAcctOrGroup());
                assertEquals("Away", combo.getSelection().getLabel());
                assertFalse(combo.getSelection().isCommitted());
                assertEquals(1, combo.getTable().getSelectedRow());
                // The end of the list keeps the last entry.
                press(handler, field, KeyEvent.VK_DOWN);
                assertEquals("Away", combo.getSelection().getLabel());
                press(handler, field, KeyEvent.VK_UP);
                assertEquals("Main", combo.getSelection().getLabel());
                press(handler, field, KeyEvent.VK_ESCAPE);
                assertFalse(combo.isPopupVisible());

                // The same handler also listens for focus, so focus loss is sent to it directly.
                FocusListener focus = handler;
                field.setText("u200");
                // When focus passes to the combo's own table, the typed text is not committed;
                // only a loss with no opposite component (null) commits it.
                focus.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST, false, combo.getTable()));
                assertFalse(combo.getSelection().isCommitted());
                focus.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST, false, null));
                assertTrue(combo.getSelection().isCommitted());
                // "u200" commits the "Away" entry whose code is U200, so the match ignores case.
                assertEquals("Away", combo.getSelection().getLabel());

                // Text that matches no entry is committed as an account with that code.
                field.setText("U999");
                focus.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST, false, null));
                assertEquals("U999", combo.getSelection().getAccount().getAcctOrGroup());
                assertTrue(combo.getSelection().isCommitted());
            } finally {
                // The frame is disposed in finally so a failed assertion does not leave a window
                // open for later tests.
                frame.dispose();
            }
        });
    }
}
