/*
 * Starts a logged-in session, binds Ctrl+Alt+K to a counting action in the session's hotkey
 * manager, and checks that manager's identity and routing. A second start must keep the same
 * manager, which is also the default scope's. Presses with extra or fewer modifiers must not reach
 * the action, while exact Ctrl+Alt must. After resetSettings, the session's manager must be the
 * one its settings hold.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import pelbetec.Hotkey;
import pelbetec.HotkeyAction;
import pelbetec.HotkeyMgr;
import pelbetec.MainWinHotkeyMgr;
import trader.common.hotkey.HotkeyScope;

class SessionHotkeysTest {

    /**
     * Counts executions, so the test can tell whether a key press was routed to the hotkey.
     */
    static class CountingAction extends HotkeyAction {
        int runs;

        CountingAction() {
            super("TEST_SESSION_ACTION");
        }

        @Override
        public void execute(AppContext app, Component source) {
            runs++;
        }
    }

    /**
     * The key-pressed K event goes straight to the component with the given modifiers, so only the
     * modifier set differs between presses.
     */
    private static void press(Component source, int modifiers) {
        source.dispatchEvent(new KeyEvent(source, KeyEvent.KEY_PRESSED, 0L, modifiers, KeyEvent.VK_K, 'k'));
    }

    @Test
    void theSessionStartJoinsItsHotkeyManagerAndCtrlAltKeysReachIt() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final CountingAction action = new CountingAction();
        final int ctrlAlt = InputEvent.CTRL_MASK | InputEvent.ALT_MASK;
        // Filled inside the event-thread Runnable, which can only write out through a final
        // reference such as an array.
        final HotkeyMgr[] mgrs = new HotkeyMgr[2];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.setLoggedIn(true);
                context.start();
                new WelcomeHandler().onReady();
                mgrs[0] = context.getHotkeyMgr();
                mgrs[0].addHotkey(new Hotkey(KeyEvent.VK_K, ctrlAlt, action));
                // A second start on the same context; the assertions below check that it keeps the
                // manager that already holds the key.
                context.start();
                mgrs[1] = context.getHotkeyMgr();
                JButton button = new JButton();
                AppContext.getMainFrame().getContentPane().add(button);
                AppContext.getMainFrame().validate();
                // Ctrl+Alt+Shift and Ctrl alone both differ from the bound modifiers, so runs
                // stays 0.
                press(button, ctrlAlt | InputEvent.SHIFT_MASK);
                press(button, InputEvent.CTRL_MASK);
            }
        });
        try {
            assertTrue(mgrs[0] instanceof MainWinHotkeyMgr);
            // made once: a second start keeps the manager and its keys; the default scope is it
            assertSame(mgrs[0], mgrs[1]);
            assertSame(mgrs[0], HotkeyScope.DEFAULT.getHotkeyMgr());
            // only Ctrl+Alt exactly goes to the session's manager
            assertEquals(0, action.runs);
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    press(AppContext.getMainFrame().getContentPane().getComponent(0), ctrlAlt);
                }
            });
            assertTrue(action.runs > 0);
            // Clear Settings: the session takes the new settings' manager, the one their Hotkeys page edits
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    context.resetSettings();
                }
            });
            assertSame(context.getSettings().getHotkeyMgr(), context.getHotkeyMgr());
        } finally {
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    AppContext.getMainFrame().dispose();
                }
            });
        }
    }
}
