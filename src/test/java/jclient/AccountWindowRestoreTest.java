/*
 * Starts a session in a new folder, marks the "Account Window" setting open, saves, closes the
 * main window and starts a second session in the same folder. The reopened window may appear only
 * after later events, so the test polls every 100 ms, up to 200 times, for a displayable, visible
 * AccountFrame. It disposes that frame and the main window before asserting, so none stay open
 * even when the assertion fails.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;

/** The account window kept open in the saved settings opens again at the next start. */
class AccountWindowRestoreTest {

    /**
     * Each start makes its own AppContext, and both share the folder, so the second start reads
     * what the first saved.
     */
    private static AppContext startIn(String dir) {
        AppContext context = new AppContext();
        context.setLoggedIn(true);
        context.setUserInfo(new UserInfo(dir, "trader", false));
        context.setSettingsDir(dir);
        // the account window subscribes its summary through the session's connection
        context.connection = new jconnection.Connection(new FixSubmitTest.RecordingSession());
        context.start();
        return context;
    }

    private static Frame accountFrame() {
        for (Frame frame : Frame.getFrames())
            if (frame instanceof jalrotor.AccountFrame && frame.isDisplayable() && frame.isVisible())
                return frame;
        return null;
    }

    @Test
    void anAccountWindowSavedOpenComesBackAtTheNextStart() throws Exception {
        final String dir = Files.createTempDirectory("accountwindow").toString() + File.separator;
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                AppContext first = startIn(dir);
                first.getWindowsSettings().getSetting("Account Window").setOpen(true);
                first.saveSettings(null);
                AppContext.getMainFrame().dispose();
                startIn(dir);
            }
        });
        final Frame[] seen = new Frame[1];
        // Ends as soon as a frame is seen, or after about 20 seconds.
        for (int i = 0; i < 200 && seen[0] == null; i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    // The frame list is read on the event thread, where the windows are opened.
                    seen[0] = accountFrame();
                }
            });
        }
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                if (seen[0] != null)
                    seen[0].dispose();
                AppContext.getMainFrame().dispose();
            }
        });
        assertTrue(seen[0] != null, "account window open again");
    }
}
