/*
 * Checks the key filters of BaseLayoutColumn. isHandled claims plain typing keys for editable text
 * fields, and its second argument false lets a non-editable field claim them too. It refuses
 * shortcuts, function keys and non-text components. matches refuses typed events, lone modifier
 * keys, and components not shown on screen.
 */
package pelbetec;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class BaseLayoutColumnTest {

    /**
     * Builds a KEY_PRESSED event with no character, so only the key code and the modifiers can
     * decide the result.
     */
    private static KeyEvent press(java.awt.Component c, int modifiers, int code) {
        return new KeyEvent(c, KeyEvent.KEY_PRESSED, 0L, modifiers, code, KeyEvent.CHAR_UNDEFINED);
    }

    @Test
    void typingKeysBelongToEditableTextFields() {
        JTextField field = new JTextField();
        assertTrue(BaseLayoutColumn.isHandled(press(field, 0, KeyEvent.VK_A), true));
        // Ctrl+A is a shortcut rather than typing, and F5 is a function key, so neither is claimed
        // by the field.
        assertFalse(BaseLayoutColumn.isHandled(press(field, InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_A), true));
        assertFalse(BaseLayoutColumn.isHandled(press(field, 0, KeyEvent.VK_F5), true));
        field.setEditable(false);
        assertFalse(BaseLayoutColumn.isHandled(press(field, 0, KeyEvent.VK_A), true));
        // With the second argument false, the editable check is dropped and the read-only field
        // claims the key again.
        assertTrue(BaseLayoutColumn.isHandled(press(field, 0, KeyEvent.VK_A), false));
        // A button is not a text field, so typing keys are never claimed for it.
        assertFalse(BaseLayoutColumn.isHandled(press(new JButton(), 0, KeyEvent.VK_A), true));
    }

    @Test
    void hotkeysSkipTypedModifierAndConsumedKeys() {
        JButton button = new JButton();
        KeyEvent typed = new KeyEvent(button, KeyEvent.KEY_TYPED, 0L, 0, KeyEvent.VK_UNDEFINED, 'a');
        assertFalse(BaseLayoutColumn.matches(button, typed));
        // Shift pressed alone, carrying its own mask, is only a modifier and must not fire a
        // hotkey.
        assertFalse(BaseLayoutColumn.matches(button, press(button, InputEvent.SHIFT_DOWN_MASK, KeyEvent.VK_SHIFT)));
        // a component that is not on screen gets no hotkeys
        assertFalse(BaseLayoutColumn.matches(button, press(button, 0, KeyEvent.VK_B)));
    }
}
