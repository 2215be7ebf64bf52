/*
 * Starts a logged-in client with settings in a temporary directory and opens Main > Alerts with no
 * alert open. The test then presses the editor's Close button. After waiting, it counts any
 * showing dialog as a warning, disposes it, and checks that no warning appeared and the alert
 * window is closed. Windows left over from other tests are disposed first, so they can't be
 * mistaken for a warning.
 */
package trader.alert.detail;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.ClientMenuOwner;
import jclient.page.PageTag;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;

import trader.alert.AlertFrame;
import trader.common.tag.TagConstants;

/** Main > Alerts with no alert open shows a new alert's editor; its Close button closes it. */
class AlertCloseTest {

    /**
     * Depth-first search for a button whose text equals the given text exactly; it returns null if
     * there is none.
     */
    private static AbstractButton find(Container parent, String text) {
        for (Component c : parent.getComponents()) {
            if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()))
                return (AbstractButton) c;
            if (c instanceof Container) {
                AbstractButton b = find((Container) c, text);
                if (b != null)
                    return b;
            }
        }
        return null;
    }

    @Test
    void closeOnANewEmptyAlertClosesItsWindow() throws Exception {
        final String dir = Files.createTempDirectory("alertclose").toString() + File.separator;
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // windows other test classes left showing are not this test's (a dialog among them would count as a warning)
                for (Window w : Window.getWindows())
                    if (w.isDisplayable())
                        w.dispose();
                AppContext context = new AppContext();
                context.setLoggedIn(true);
                context.setUserInfo(new UserInfo(dir, "trader", false));
                context.setSettingsDir(dir);
                context.start();
                // With no alert open, the menu item shows an editor for a new, empty alert.
                AppContext.getMainFrame().handleMenuItem(PageTag.ALERTS.id());
            }
        });
        final AlertFrame[] frame = new AlertFrame[1];
        // The window is looked up in a later task, after the menu item's task has finished showing
        // it.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                for (Window w : Window.getWindows())
                    if (w instanceof AlertFrame && w.isShowing())
                        frame[0] = (AlertFrame) w;
            }
        });
        assertTrue(frame[0] != null, "Main > Alerts shows an alert window");
        final AbstractButton close = find(frame[0], TagConstants.CLOSE.text());
        assertTrue(close != null, "the editor has a Close button");
        // a warning would be modal: press later, then look for it
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                close.doClick();
            }
        });
        // The one-second wait leaves time for the click to run and for any warning dialog to
        // appear.
        Thread.sleep(1000);
        final boolean[] warned = new boolean[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // Any showing JDialog counts as a warning. It is disposed so that a modal dialog
                // does not stay open for the tests that follow.
                for (Window w : Window.getWindows())
                    if (w instanceof JDialog && w.isShowing()) {
                        warned[0] = true;
                        w.dispose();
                    }
            }
        });
        assertFalse(warned[0], "Close shows no warning");
        // isShowing is false once the window is closed or disposed.
        assertFalse(frame[0].isShowing(), "Close closes the alert window");
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                AppContext.getMainFrame().dispose();
            }
        });
    }
}
