/*
 * Opens the alert window from the main menu, records its location, and disposes it. It opens the
 * window again and checks that the second window appears at the same point. Alert windows left
 * over from earlier tests are disposed first, so neither opening is placed relative to them.
 */
package trader.alert;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Point;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.page.PageTag;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;

/** Main > Alerts after the alert window was closed opens the new one where the closed one was, not cascaded past it. */
class AlertWindowPlaceTest {

    /**
     * Handles the menu item and looks for the showing AlertFrame in the same event-thread task; it
     * returns null if none is showing.
     */
    private static AlertFrame openFromMainMenu() throws Exception {
        final AlertFrame[] shown = new AlertFrame[1];
        SwingUtilities.invokeAndWait(() -> {
            AppContext.getMainFrame().handleMenuItem(PageTag.ALERTS.id());
            for (Window w : Window.getWindows())
                if (w instanceof AlertFrame && w.isShowing())
                    shown[0] = (AlertFrame) w;
        });
        return shown[0];
    }

    @Test
    void aClosedAlertWindowLeavesItsPlaceFree() throws Exception {
        final String dir = Files.createTempDirectory("alertplace").toString() + File.separator;
        SwingUtilities.invokeAndWait(() -> {
            // Any AlertFrame still open from another test would take a place of its own and shift
            // where the new one opens.
            for (Window w : Window.getWindows())
                if (w instanceof AlertFrame)
                    w.dispose();
            AppContext context = new AppContext();
            context.setLoggedIn(true);
            context.setUserInfo(new UserInfo(dir, "trader", false));
            context.setSettingsDir(dir);
            context.start();
        });
        final AlertFrame first = openFromMainMenu();
        final Point place = first.getLocation();
        // The first window is closed before the second opening, so its place is free when the
        // second window is positioned.
        SwingUtilities.invokeAndWait(first::dispose);
        final AlertFrame second = openFromMainMenu();
        Point again = second.getLocation();
        SwingUtilities.invokeAndWait(() -> {
            second.dispose();
            AppContext.getMainFrame().dispose();
        });
        // Point.equals compares x and y, so the second window must sit exactly where the first one
        // did.
        assertEquals(place, again);
    }
}
