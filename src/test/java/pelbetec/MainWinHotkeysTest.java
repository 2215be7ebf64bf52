/*
 * Starts a fresh app context, opens the configuration frame at its Hotkeys node, and reads the
 * first column of the first table found in the panel shown. Everything runs in one event-thread
 * task that also disposes both frames. The names are gathered into a list and checked afterwards,
 * so a missing table shows up as a null table rather than as an exception inside the task.
 */
package pelbetec;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import feature.configure.ConfigurationManager;

import jclient.AppContext;
import jclient.AppContextTest;

/** The Hotkeys page of the configuration after the start lists the main window's actions. */
class MainWinHotkeysTest {

    /**
     * Depth-first search that checks each child before descending into it, so the first table in
     * that order is returned, or null when the tree holds none.
     */
    private static JTable findTable(java.awt.Container c) {
        for (int i = 0; i < c.getComponentCount(); i++) {
            if (c.getComponent(i) instanceof JTable)
                return (JTable) c.getComponent(i);
            if (c.getComponent(i) instanceof java.awt.Container) {
                JTable t = findTable((java.awt.Container) c.getComponent(i));
                if (t != null)
                    return t;
            }
        }
        return null;
    }

    @Test
    void theHotkeysPageListsTheMainWindowsActions() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final List<String> rows = new ArrayList<String>();
        final JTable[] table = new JTable[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.start();
                ConfigurationManager manager = context.getConfigurationManager();
                // The node is found by its displayed name and opened by its id, with the main
                // frame passed along.
                manager.openFrame(manager.findNodeByName("Hotkeys").getId(), AppContext.getMainFrame());
                table[0] = findTable(manager.getPanelHolder().getCurrentPanel());
                // The loop stops at once when no table was found, leaving the list empty for the
                // asserts below to report.
                for (int r = 0; table[0] != null && r < table[0].getRowCount(); r++)
                    rows.add(String.valueOf(table[0].getValueAt(r, 0)));
                // Both frames are disposed inside the same task, before any assert can fail, so no
                // window outlives the test.
                manager.getFrame().dispose();
                AppContext.getMainFrame().dispose();
            }
        });
        assertNotNull(table[0], "the Hotkeys page shows no table");
        // the order keys of the page rows and the hotkey list itself
        assertTrue(rows.contains("Buy"), rows.toString());
        assertTrue(rows.contains("Transmit"), rows.toString());
        assertTrue(rows.contains("Hotkeys"), rows.toString());
        // the market scanner page opens from the main window's keys too
        assertTrue(rows.contains("Market_scanner"), rows.toString());
    }
}
