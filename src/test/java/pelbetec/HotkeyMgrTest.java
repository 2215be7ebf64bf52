/*
 * Registers an empty hotkey and a Ctrl+F2 hotkey bound to a no-op test action in a manager built
 * with null. It checks that handleRelease claims only a release with the same key and modifiers,
 * that the empty hotkey matches nothing, and that findByAction looks hotkeys up by action class.
 */
package pelbetec;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JButton;

import jclient.AppContext;

import org.junit.jupiter.api.Test;

class HotkeyMgrTest {

    /**
     * Action that does nothing, used only to bind a hotkey and to find it again by its class.
     */
    static class BoundAction extends HotkeyAction {
        BoundAction() {
            super("TEST_ACTION");
        }

        @Override
        public void execute(AppContext app, Component source) {
        }
    }

    private static HotkeyEvent key(int id, int modifiers, int code) {
        // Wraps a key event from a fresh, unrelated button, so only the event id, modifiers and
        // key code vary between calls.
        return new HotkeyEvent(new KeyEvent(new JButton(), id, 0L, modifiers, code, KeyEvent.CHAR_UNDEFINED));
    }

    @Test
    void boundKeysAreFoundByKeyModifiersAndAction() {
        HotkeyMgr mgr = new HotkeyMgr(null);
        BoundAction action = new BoundAction();
        Hotkey f2 = new Hotkey(KeyEvent.VK_F2, InputEvent.CTRL_MASK, action);
        // The empty hotkey is added first, so lookups meet a hotkey with no key and no action
        // before the bound one.
        mgr.addHotkey(new Hotkey());
        mgr.addHotkey(f2);

        // the release of a bound key belongs to the hotkey; other keys and other modifiers do not
        assertTrue(mgr.handleRelease(key(KeyEvent.KEY_RELEASED, InputEvent.CTRL_MASK, KeyEvent.VK_F2)));
        // The same key without Ctrl does not match, so modifiers are compared, not just the key
        // code.
        assertFalse(mgr.handleRelease(key(KeyEvent.KEY_RELEASED, 0, KeyEvent.VK_F2)));
        assertFalse(mgr.handleRelease(key(KeyEvent.KEY_RELEASED, InputEvent.CTRL_MASK, KeyEvent.VK_F3)));
        // a hotkey without a key matches nothing, even VK_UNDEFINED
        assertFalse(mgr.handleRelease(key(KeyEvent.KEY_RELEASED, 0, KeyEvent.VK_UNDEFINED)));

        assertSame(f2, mgr.getHotkeys().findByAction(BoundAction.class));
        // No hotkey is bound to ShowMutualFundsAction, so the lookup yields null rather than some
        // other hotkey.
        assertNull(mgr.getHotkeys().findByAction(ShowMutualFundsAction.class));
    }
}
