/*
 * Opens the alert window from the main menu twenty times, disposing it after each opening. After a
 * short wait each time, the test checks that the showing window is at least as wide as its
 * preferred size. A logged-in AppContext with settings in a fresh temporary directory supplies the
 * main frame whose menu is driven.
 */
package trader.alert;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.ClientMenuOwner;
import jclient.page.PageTag;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;

/** Main > Alerts: the alert window it opens keeps the width its content packs to, each time it is opened anew. */
class AlertWindowManagerTest {

    @Test
    void mainMenuAlertsOpensTheWindowAtItsPackedWidth() throws Exception {
        // A fresh temporary directory holds this run's user and settings files; a separator is
        // appended to its path.
        final String dir = Files.createTempDirectory("alerts").toString() + File.separator;
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                AppContext context = new AppContext();
                context.setLoggedIn(true);
                context.setUserInfo(new UserInfo(dir, "trader", false));
                context.setSettingsDir(dir);
                context.start();
            }
        });
        final ClientMenuOwner main = AppContext.getMainFrame();
        // A window shown before it is packed can take back its unpacked size from the display a moment later.
        for (int i = 0; i < 20; i++) {
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    main.handleMenuItem(PageTag.ALERTS.id());
                }
            });
            // The 150 ms wait gives the display time to resize the window back, so a late shrink
            // shows up in the width read below.
            Thread.sleep(150);
            // A one-slot array carries the window found on the event thread out to the test
            // thread.
            final AlertFrame[] shown = new AlertFrame[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    Window[] windows = Window.getWindows();
                    for (int w = 0; w < windows.length; w++) {
                        // Only a showing AlertFrame counts; if there are several, the last one in
                        // the window list is kept.
                        if (windows[w] instanceof AlertFrame && windows[w].isShowing())
                            shown[0] = (AlertFrame) windows[w];
                    }
                }
            });
            assertTrue(shown[0] != null, "Main > Alerts shows an alert window");
            int width = shown[0].getWidth();
            int packed = shown[0].getPreferredSize().width;
            // The window is disposed before the assertion, so each pass opens a new window rather
            // than finding the old one.
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    shown[0].dispose();
                }
            });
            // packed > 100 rules out an empty preferred size, which would make width >= packed
            // hold trivially.
            assertTrue(packed > 100 && width >= packed, "opening " + i + ": width " + width + " of packed " + packed);
        }
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                main.dispose();
            }
        });
    }
}
