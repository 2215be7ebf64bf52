/*
 * Adds a Ctrl+Alt+J hotkey for a counting action to the settings' hotkey manager and presses that
 * key on a button in the main frame. It then resets the settings, binds the same key to a second
 * counting action and presses it again. The first action must have run at least once and the
 * second exactly once, which shows that after the reset a single key listener serves the new
 * settings.
 */
package pelbetec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import jclient.AppContext;
import jclient.AppContextTest;
import jclient.WelcomeHandler;

class SavedHotkeysTest {

    /**
     * Action that only counts its runs; each instance keeps its own count.
     */
    static class CountingAction extends HotkeyAction {
        int runs;

        CountingAction() {
            super("TEST_SAVED_ACTION");
        }

        @Override
        public void execute(AppContext app, Component source) {
            runs++;
        }
    }

    @Test
    void aHotkeyOfTheSettingsRunsInTheMainWindow() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        // A second instance, so the run after the reset is counted apart from the runs before it.
        final CountingAction action = new CountingAction();
        final CountingAction again = new CountingAction();
        final int ctrlAlt = InputEvent.CTRL_MASK | InputEvent.ALT_MASK;
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.setLoggedIn(true);
                context.start();
                new WelcomeHandler().onReady();
                context.getSettings().getHotkeyMgr().addHotkey(new Hotkey(KeyEvent.VK_J, ctrlAlt, action));
                JButton button = new JButton();
                AppContext.getMainFrame().getContentPane().add(button);
                AppContext.getMainFrame().validate();
                // Dispatched synchronously to a button inside the main frame, so the frame's key
                // handling sees the chord.
                button.dispatchEvent(new KeyEvent(button, KeyEvent.KEY_PRESSED, 0L, ctrlAlt, KeyEvent.VK_J, 'j'));
                // Replaces the settings, and with them the hotkey manager that the first key was
                // added to.
                context.resetSettings();
                context.getSettings().getHotkeyMgr().addHotkey(new Hotkey(KeyEvent.VK_J, ctrlAlt, again));
                button.dispatchEvent(new KeyEvent(button, KeyEvent.KEY_PRESSED, 0L, ctrlAlt, KeyEvent.VK_J, 'j'));
            }
        });
        try {
            // Only checked for being positive, so more than one run before the reset still passes.
            assertTrue(action.runs > 0);
            // Clear Settings adds no second key listener: the key of the new settings runs once
            assertEquals(1, again.runs);
        } finally {
            // Disposed in finally so the main frame does not outlive a failed assertion.
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    AppContext.getMainFrame().dispose();
                }
            });
        }
    }
}
