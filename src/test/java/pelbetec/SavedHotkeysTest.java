package pelbetec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.io.File;
import java.nio.file.Files;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import jclient.AppContext;
import jclient.WelcomeHandler;
import obtator.jclient.login.UserInfo;

class SavedHotkeysTest {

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

    /**
     * A new session with its own settings folder and user, set in one event so that no event queued by an
     * earlier session meets it half set, and nothing saved by earlier tests or runs is read back.
     */
    private static AppContext freshContext() throws Exception {
        final String dir = Files.createTempDirectory("hotkeys").toString() + File.separator;
        final AppContext[] context = new AppContext[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context[0] = new AppContext();
                context[0].setSettingsDir(dir);
                context[0].setUserInfo(new UserInfo(dir, "trader", false));
            }
        });
        return context[0];
    }

    @Test
    void aHotkeyOfTheSettingsRunsInTheMainWindow() throws Exception {
        final AppContext context = freshContext();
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
                button.dispatchEvent(new KeyEvent(button, KeyEvent.KEY_PRESSED, 0L, ctrlAlt, KeyEvent.VK_J, 'j'));
                context.resetSettings();
                context.getSettings().getHotkeyMgr().addHotkey(new Hotkey(KeyEvent.VK_J, ctrlAlt, again));
                button.dispatchEvent(new KeyEvent(button, KeyEvent.KEY_PRESSED, 0L, ctrlAlt, KeyEvent.VK_J, 'j'));
            }
        });
        try {
            assertTrue(action.runs > 0);
            // Clear Settings adds no second key listener: the key of the new settings runs once
            assertEquals(1, again.runs);
        } finally {
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    AppContext.getMainFrame().dispose();
                }
            });
        }
    }
}
