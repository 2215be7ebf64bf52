/*
 * Checks that running ShowMarketScannerAction in a logged-in AppContext makes a ScannerTab the
 * main frame's selected item. The AppContext's connection is replaced with one that records what
 * it sends. All setup and the action run in one invokeAndWait on the event thread. Results are
 * stored in arrays that the calling thread then asserts on. The selected tab must be titled
 * Scanner and hold the ScannerTab's component, and the recorded outgoing text must contain a given
 * field string.
 */
package pelbetec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.EventObject;

import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import jclient.AppContext;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;

import scanner.ScannerTab;

class ShowMarketScannerActionTest {

    @Test
    void theMarketScannerActionOpensAScannerPageInTheMainWindow() throws Exception {
        // The path ends in a separator, so the same folder serves as both the user's directory and
        // the settings directory.
        final String dir = Files.createTempDirectory("scannerpage").toString() + File.separator;
        // Slots filled on the event thread: 0 holds an exception from execute, 1 the selected
        // item, 2 the tab title, and 3 either "panel" or the unexpected component.
        final Object[] seen = new Object[4];
        final StringBuffer sent = new StringBuffer();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                AppContext context = new AppContext();
                context.setLoggedIn(true);
                context.setUserInfo(new UserInfo(dir, "trader", false));
                context.setSettingsDir(dir);
                context.start();
                // Assigned after start, so this overrides whatever connection start left in the
                // field. Its send keeps every message and reports success without any network.
                context.connection = new jconnection.Connection(null) {
                    public boolean send(String fields) {
                        sent.append(fields);
                        return true;
                    }
                };
                try {
                    // An InsufficientDataException is caught and kept in slot 0 rather than
                    // thrown, so the later assertions still run and the failure names it.
                    new ShowMarketScannerAction().execute(new EventObject(AppContext.getMainFrame()));
                } catch (InsufficientDataException e) {
                    seen[0] = e;
                }
                Object item = AppContext.getMainFrame().getSelectedItem();
                seen[1] = item;
                JTabbedPane tabs = findTabs(AppContext.getMainFrame());
                if (item instanceof ScannerTab && tabs != null) {
                    int index = tabs.getSelectedIndex();
                    seen[2] = tabs.getTitleAt(index);
                    // A match becomes the string "panel"; a mismatch keeps the component itself,
                    // so the assertion message shows what the tab actually holds.
                    seen[3] = tabs.getComponentAt(index) == ((ScannerTab) item).getComponent() ? "panel" : tabs.getComponentAt(index);
                }
                AppContext.getMainFrame().dispose();
            }
        });
        assertEquals(null, seen[0]);
        assertEquals(true, seen[1] instanceof ScannerTab, String.valueOf(seen[1]));
        // the page's tab shows the scanner's title and its criteria and results panel
        assertEquals("Scanner", seen[2]);
        assertEquals("panel", seen[3]);
        // the page asks for the scanner's parameters over the connection
        assertTrue(sent.toString().contains("6040=10001"), sent.toString());
    }

    /**
     * Depth-first search that returns the first JTabbedPane found among the container's
     * descendants, or null when there is none.
     */
    private static JTabbedPane findTabs(java.awt.Container container) {
        for (java.awt.Component c : container.getComponents()) {
            if (c instanceof JTabbedPane)
                return (JTabbedPane) c;
            if (c instanceof java.awt.Container) {
                JTabbedPane found = findTabs((java.awt.Container) c);
                if (found != null)
                    return found;
            }
        }
        return null;
    }
}
