/*
 * Drives the Settings menu's load action against a truncated XML file and checks what the session
 * keeps when the load is refused. Each test starts a logged-in session on a fresh temporary
 * settings folder and runs the load action later on the event thread. The test thread then polls:
 * it selects and approves the broken file once the file chooser dialog shows, then waits for an
 * option pane, which it takes as the read error and closes. One test checks that a message the
 * user hid stays hidden. The other checks that the user's own settings file keeps its bytes.
 */
package belvalio;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import feature.messages.Messages;

import jclient.AppContext;
import jclient.AppContextTest;
import jclient.ClientApp;
import jclient.action.ui2menu.SettingsMenu;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** Settings menu > Load_settings with a file that cannot be read: the load is refused and the session keeps its settings. */
class LoadBrokenSettingsTest {

    @AfterEach
    void closeWindows() throws Exception {
        // Turns the cancel-all message back on because the first test hides it. Every displayable
        // window is then disposed on the event thread, so no dialog left open holds up the next
        // test.
        Messages.CANCEL_ALL_ORDERS_NAME.setEnabled(true);
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows())
                if (w.isDisplayable())
                    w.dispose();
        });
    }

    /** The first showing dialog holding a component of the type, or null. */
    private static JDialog dialogWith(Class type) {
        // Walks every window in Window.getWindows order and returns the first showing dialog whose
        // component tree holds the type.
        for (Window w : Window.getWindows())
            if (w instanceof JDialog && w.isShowing() && find((JDialog) w, type) != null)
                return (JDialog) w;
        return null;
    }

    private static java.awt.Component find(java.awt.Container c, Class type) {
        for (java.awt.Component x : c.getComponents()) {
            // Searches depth first. A child of the type is returned at once, any other container
            // is searched recursively, and a plain component yields null.
            java.awt.Component f = type.isInstance(x) ? x : x instanceof java.awt.Container ? find((java.awt.Container) x, type) : null;
            if (f != null)
                return f;
        }
        return null;
    }

    @Test
    @Timeout(120)
    void aRefusedLoadLeavesTheHiddenMessagesHidden() throws Exception {
        // The session under test is made before any settings files exist in its folder.
        final AppContext context = AppContextTest.freshContext();
        final String dir = Files.createTempDirectory("settings").toString() + File.separator;
        final File broken = new File(dir, "broken.xml");
        // The XML declaration is complete but the Settings element is cut off, so the file cannot
        // be read as settings.
        Files.write(broken.toPath(), "<?xml version=\"1.0\"?>\n<Settings><broken".getBytes("UTF-8"));
        // One-element arrays let the event-thread lambdas hand values back to the test thread,
        // since lambdas capture only effectively final locals.
        final ClientApp[] window = new ClientApp[1];
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            context.setSettingsDir(dir);
            context.start();
            window[0] = (ClientApp) AppContext.getMainFrame();
            // "don't show again" ticked on the cancel-all question
            Messages.CANCEL_ALL_ORDERS_NAME.setHideFuture(false);
        });
        // Uses invokeLater rather than invokeAndWait, because perform opens a modal file chooser
        // that would block this thread until it closes.
        SwingUtilities.invokeLater(() -> SettingsMenu.createLoadSettingsAction(window[0], window[0]).perform(null));
        // refused[0] records that the broken file was approved in the chooser. refused[1] records
        // that an option pane then showed and was disposed, which ends the loop.
        final boolean[] refused = new boolean[2];
        // Up to 300 polls of 100 ms each, about 30 seconds, inside the 120-second timeout.
        for (int i = 0; i < 300 && !refused[1]; i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> {
                JDialog d = dialogWith(JFileChooser.class);
                // The chooser branch runs only once. After it, each poll looks only for an option
                // pane, so a chooser still visible for a moment is not approved twice.
                if (!refused[0] && d != null) {
                    JFileChooser chooser = (JFileChooser) find(d, JFileChooser.class);
                    chooser.setSelectedFile(broken);
                    chooser.approveSelection();
                    refused[0] = true;
                } else if (refused[0] && (d = dialogWith(JOptionPane.class)) != null) {
                    // the read error is shown
                    d.dispose();
                    refused[1] = true;
                }
            });
        }
        // If the loop ran out without seeing the option pane, the later check would mean nothing,
        // so that case is reported first.
        assertTrue(refused[1], "no read error shown");
        // isEnabled must still be false, meaning the hide ticked before the load still holds after
        // the load was refused.
        assertFalse(Messages.CANCEL_ALL_ORDERS_NAME.isEnabled(), "a refused Load settings shows a hidden message again");
    }

    @Test
    @Timeout(120)
    void aRefusedLoadKeepsTheUsersSettingsFile() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final String dir = Files.createTempDirectory("settings").toString() + File.separator;
        final File broken = new File(dir, "broken.xml");
        Files.write(broken.toPath(), "<?xml version=\"1.0\"?>\n<Settings><broken".getBytes("UTF-8"));
        final ClientApp[] window = new ClientApp[1];
        // Settings.ROOT plus ".xml" in the session's folder is the user's own file that the
        // refused load must not touch.
        final File own = new File(dir, Settings.ROOT + ".xml");
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            context.setSettingsDir(dir);
            context.start();
            window[0] = (ClientApp) AppContext.getMainFrame();
            // The file is written before the load, so there are bytes to compare afterwards.
            window[0].saveSettings(own.getPath());
        });
        // Read on the test thread after invokeAndWait has returned, so the save has already run.
        final byte[] saved = Files.readAllBytes(own.toPath());
        SwingUtilities.invokeLater(() -> SettingsMenu.createLoadSettingsAction(window[0], window[0]).perform(null));
        final boolean[] refused = new boolean[2];
        for (int i = 0; i < 300 && !refused[1]; i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> {
                JDialog d = dialogWith(JFileChooser.class);
                if (!refused[0] && d != null) {
                    JFileChooser chooser = (JFileChooser) find(d, JFileChooser.class);
                    chooser.setSelectedFile(broken);
                    chooser.approveSelection();
                    refused[0] = true;
                } else if (refused[0] && (d = dialogWith(JOptionPane.class)) != null) {
                    d.dispose();
                    refused[1] = true;
                }
            });
        }
        assertTrue(refused[1], "no read error shown");
        // The file is compared byte for byte with the copy read before the load.
        assertArrayEquals(saved, Files.readAllBytes(own.toPath()), "the broken file replaced the user's settings");
    }
}
