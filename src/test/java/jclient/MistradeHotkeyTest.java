/*
 * Binds Ctrl+Alt+M to the action the hotkey list holds for ReportMistradeAction, presses it on the
 * main frame's content pane, and waits for the option dialog that follows so its message can be
 * read. The session starts logged in on the event thread. The key press is posted with invokeLater
 * so a modal dialog it opens cannot block the test thread, which polls the window list instead.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import pelbetec.Hotkey;
import pelbetec.HotkeyMgr;
import pelbetec.ReportMistradeAction;

class MistradeHotkeyTest {

    @Test
    void aKeyBoundToMistradeRequestOpensTheAccountSitesPageAsTheTradingMenuDoes() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        // Both modifier masks together, used for the hotkey and for the pressed key so the two
        // match.
        final int ctrlAlt = InputEvent.CTRL_MASK | InputEvent.ALT_MASK;
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.setLoggedIn(true);
                context.start();
                new WelcomeHandler().onReady();
                // the Hotkeys page's Mistrade_request action, bound to a key
                HotkeyMgr mgr = context.getHotkeyMgr();
                // The action is taken from the existing hotkey entry for ReportMistradeAction, so
                // the key runs the same action the menu does.
                mgr.addHotkey(new Hotkey(KeyEvent.VK_M, ctrlAlt, mgr.getHotkeys().findByAction(ReportMistradeAction.class).getAction()));
            }
        });
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                Component pane = AppContext.getMainFrame().getContentPane();
                pane.dispatchEvent(new KeyEvent(pane, KeyEvent.KEY_PRESSED, 0L, ctrlAlt, KeyEvent.VK_M, 'm'));
            }
        });
        String asked = null;
        // Up to 100 polls 50 ms apart, about 5 s. A showing JDialog whose content pane starts with
        // a JOptionPane is taken as the answer and disposed, which also ends its modal loop.
        for (int n = 0; n < 100 && asked == null; n++) {
            Thread.sleep(50);
            Window[] windows = Window.getWindows();
            for (int i = 0; i < windows.length; i++)
                if (windows[i] instanceof JDialog && windows[i].isShowing()
                        && ((JDialog) windows[i]).getContentPane().getComponent(0) instanceof JOptionPane) {
                    asked = String.valueOf(((JOptionPane) ((JDialog) windows[i]).getContentPane().getComponent(0)).getMessage());
                    windows[i].dispose();
                }
        }
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // The frame is disposed before the assertion, so it goes even when the assertion
                // fails.
                AppContext.getMainFrame().dispose();
            }
        });
        // no sso.url is set, so the page's name comes back in the not-available message
        assertTrue(asked != null && asked.endsWith(": CS_TRADE_CANCEL"), "mistrade request: " + asked);
    }
}
