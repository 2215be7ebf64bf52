/*
 * Opens the account window in two sessions in a row, with a Logout menu action between them. Each
 * session gets a fresh AppContext and a connection whose session records every sent message
 * instead of sending it. The test checks that each session's messages include tag 6374. Frames
 * that were not there when the test object was made are disposed at the end.
 */
package jalrotor;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.util.Arrays;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import jclient.AppContext;
import jclient.AppContextTest;

/** After a Logout, the next session's account window subscribes its summary values (6374) on the new session's connection. */
class AccountSummaryNextSessionTest {
    /**
     * Taken when the test instance is constructed, so frames from earlier tests are kept open.
     */
    private final List<Frame> before = Arrays.asList(Frame.getFrames());

    @Test
    void theNextSessionsAccountWindowSubscribesItsSummaryAgain() throws Exception {
        try {
            StringBuffer first = openAccountWindow();
            SwingUtilities.invokeAndWait(() -> AppContext.getMainFrame().handleMenuItem(jclient.page.PageTag.LOGOUT.id()));
            // The first buffer belongs to the first session's connection, so Logout does not
            // change what it holds.
            assertTrue(first.indexOf("6374=") >= 0, "the first session subscribed");
            StringBuffer second = openAccountWindow();
            assertTrue(second.indexOf("6374=") >= 0, "the second session subscribed: " + second);
        } finally {
            SwingUtilities.invokeAndWait(() -> {
                for (Frame f : Frame.getFrames())
                    if (!before.contains(f))
                        f.dispose();
            });
        }
    }

    /** A new logged-in session whose Main menu > Account opens the window; what its connection sends, once the summary subscribed or after 20 s. */
    private static StringBuffer openAccountWindow() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final StringBuffer sent = new StringBuffer();
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            // The anonymous Session records each message, one per line, and returns true as if it
            // had been sent.
            context.connection = new jconnection.Connection(new obtator.jconnection.Session(null, "user", null) {
                public boolean sendMessage(String fields) {
                    sent.append(fields).append('\n');
                    return true;
                }
            });
            // The context is marked logged in and given its connection before start. The welcome
            // handler is readied before the menu action. All of this runs in one event-thread
            // task.
            context.start();
            new jclient.WelcomeHandler().onReady();
            AppContext.getMainFrame().handleMenuItem(jclient.page.PageTag.ACCOUNT.id());
        });
        // Stops once 6374 appears or after 20 s. Each pass runs an empty event-thread task so
        // queued work can send. The buffer is returned either way, and the caller's assert reports
        // it.
        for (long end = System.currentTimeMillis() + 20000; sent.indexOf("6374=") < 0 && System.currentTimeMillis() < end; Thread.sleep(100))
            SwingUtilities.invokeAndWait(() -> { });
        return sent;
    }
}
