/*
 * Logs a fresh context in with a session that accepts every message, opens the account window from
 * the main menu, and polls until a new visible AccountFrame exists and the window settings record
 * it open. It then clicks File > Close, checks that the recorded state is closed, reopens the
 * window from the menu, and polls until that same frame is visible and recorded open again. Frames
 * created during the test are disposed in a finally block.
 */
package jalrotor;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.util.Arrays;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import jclient.AppContext;
import jclient.AppContextTest;

/** The account window closed with File > Close and opened again from Main menu > Account is recorded open, so a settings save reopens it at the next start. */
class AccountWindowReopenStateTest {

    @Test
    void aWindowOpenedAgainAfterCloseIsRecordedOpen() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        // Snapshot of the frames that already exist, so a window left by another test is never
        // taken for this one and is not disposed at the end.
        final List<Frame> before = Arrays.asList(Frame.getFrames());
        // One-element arrays let the event-thread lambdas hand results to the test thread after
        // invokeAndWait returns.
        final AccountFrame[] frame = new AccountFrame[1];
        final boolean[] open = new boolean[1];
        try {
            SwingUtilities.invokeAndWait(() -> {
                context.setLoggedIn(true);
                context.connection = new jconnection.Connection(new obtator.jconnection.Session(null, "user", null) {
                    public boolean sendMessage(String fields) {
                        return true;
                    }
                });
                context.start();
                new jclient.WelcomeHandler().onReady();
                AppContext.getMainFrame().handleMenuItem(jclient.page.PageTag.ACCOUNT.id());
            });
            // Polls at most 200 times at 100 ms, about 20 seconds, and stops as soon as the window
            // is both found and recorded open.
            for (int i = 0; i < 200 && !open[0]; i++) {
                Thread.sleep(100);
                SwingUtilities.invokeAndWait(() -> {
                    for (Frame f : Frame.getFrames())
                        if (f instanceof AccountFrame && !before.contains(f) && f.isVisible())
                            frame[0] = (AccountFrame) f;
                    // A visible frame is not enough on its own: the settings must also record it
                    // open, or the loop keeps waiting.
                    open[0] = frame[0] != null && state(context);
                });
            }
            assertTrue(open[0], "the window opened");
            SwingUtilities.invokeAndWait(() -> {
                // Menu 0 is taken as File, and every item whose text is exactly "Close" is
                // clicked.
                JMenu file = frame[0].getJMenuBar().getMenu(0);
                for (int i = 0; i < file.getItemCount(); i++)
                    if ("Close".equals(file.getItem(i).getText()))
                        file.getItem(i).doClick();
                // Read in the same event as the click and before the reopen on the next line, so
                // the closed state is seen before reopening can set it again.
                open[0] = state(context);
                AppContext.getMainFrame().handleMenuItem(jclient.page.PageTag.ACCOUNT.id());
            });
            assertTrue(!open[0], "closed");
            for (int i = 0; i < 200 && !open[0]; i++) {
                Thread.sleep(100);
                SwingUtilities.invokeAndWait(() -> open[0] = frame[0].isVisible() && state(context));
            }
            assertTrue(open[0], "the window shown again is recorded open");
        } finally {
            // Disposes only frames missing from the snapshot, and runs even when an assertion
            // failed.
            SwingUtilities.invokeAndWait(() -> {
                for (Frame f : Frame.getFrames())
                    if (!before.contains(f))
                        f.dispose();
            });
        }
    }

    /**
     * The open flag stored under AccountFrame.WINDOW_NAME in the context's window settings.
     */
    private static boolean state(AppContext context) {
        return context.getWindowsSettings().getWindowState(AccountFrame.WINDOW_NAME).isOpen();
    }
}
