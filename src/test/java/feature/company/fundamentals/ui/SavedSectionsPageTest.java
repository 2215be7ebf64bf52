/*
 * Starts a session whose settings directory is a fresh temporary directory, reads the section
 * names from the configuration's Fundamentals page, then changes the section order. The first test
 * saves the changed order, disposes all windows and starts a second session in the same directory,
 * which must list the moved order. The second test saves first and moves afterwards, then applies
 * settings loaded through loadDefaultSettings, which must bring back the saved order. The static
 * field shown carries the page that listed opened last, so each test can copy its active sections
 * into the manager.
 */
package feature.company.fundamentals.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.SwingUtilities;

import feature.configure.ConfigurationManager;

import jclient.AppContext;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The fundamentals sections the settings saved are listed again on the Fundamentals page after the next start. */
class SavedSectionsPageTest {

    /**
     * Depth-first search for the first FundamentalsSectionPanel, with c itself tested first;
     * returns null when there is none.
     */
    private static Component find(Component c) {
        if (c instanceof FundamentalsSectionPanel)
            return c;
        if (c instanceof Container)
            for (Component child : ((Container) c).getComponents()) {
                Component found = find(child);
                if (found != null)
                    return found;
            }
        return null;
    }

    /**
     * Each call builds a new logged-in AppContext whose user info and settings dir are both dir,
     * so a second start on the same dir reads what the first one saved.
     */
    private static AppContext startIn(String dir) {
        AppContext context = new AppContext();
        context.setLoggedIn(true);
        context.setUserInfo(new UserInfo(dir, "trader", false));
        context.setSettingsDir(dir);
        context.start();
        return context;
    }

    /**
     * Written by listed each time it opens the page, and read by the tests when they copy the
     * page's active sections into the manager.
     */
    private static FundamentalsSectionPanel shown;

    /** The names the Fundamentals page of the configuration lists, once its sections have loaded. */
    private static String[] listed(final AppContext context) throws Exception {
        // One-element array so the lambda can hand back the page it finds on the event thread.
        final FundamentalsSectionPanel[] page = new FundamentalsSectionPanel[1];
        SwingUtilities.invokeAndWait(() -> {
            ConfigurationManager manager = context.getConfigurationManager();
            manager.openFrame(manager.findNodeByName("Fundamentals").getId(), AppContext.getMainFrame());
            page[0] = (FundamentalsSectionPanel) find(manager.getPanelHolder().getCurrentPanel());
        });
        assertNotNull(page[0], "the Fundamentals page holds no sections table");
        shown = page[0];
        // the sections load on a background thread: wait for them, up to a slow machine's deadline
        for (long end = System.currentTimeMillis() + 20000, i = 0; i < 10
                || FundamentalsSectionPanel.getTable(page[0]).getRowCount() == 0 && System.currentTimeMillis() < end; i++) {
            // The loop always runs at least ten rounds (about 500 ms), then goes on while the
            // table is still empty, until the twenty-second deadline.
            Thread.sleep(50);
            SwingUtilities.invokeAndWait(() -> { });
        }
        // Reads names in table row order, so index 0 is the first listed section.
        FundamentalsTableModel model = (FundamentalsTableModel) FundamentalsSectionPanel.getTable(page[0]).getModel();
        String[] names = new String[model.getRowCount()];
        for (int r = 0; r < names.length; r++)
            names[r] = FundamentalsTableModel.rowAt(model, r).getName();
        return names;
    }

    /**
     * Disposes all windows, so the configuration and main frames of one test do not reach the
     * next.
     */
    @AfterEach
    void closeWindows() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows())
                w.dispose();
        });
    }

    @Test
    void theSectionsAMoveSavedAreListedAgainAfterTheNextStart() throws Exception {
        // The trailing separator is appended because the directory string is passed on as a
        // settings dir.
        final String dir = Files.createTempDirectory("savedsections").toString() + File.separator;
        final AppContext[] context = new AppContext[1];
        // Started on the event thread because start builds Swing components.
        SwingUtilities.invokeAndWait(() -> context[0] = startIn(dir));
        String[] before = listed(context[0]);
        // the second section moves up, the list is kept as the sections dialog's OK keeps it, and the settings are saved
        context[0].getFundamentalsSectionMgr().moveSection(before[1], true);
        // Ten 50 ms rounds let the move reach the page before its sections are copied.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            SwingUtilities.invokeAndWait(() -> { });
        }
        SwingUtilities.invokeAndWait(() -> {
            // The page's list is copied into the manager and saved before the windows are
            // disposed, because shown belongs to the window about to go. Restarting in the same
            // dir then reads the saved file.
            context[0].getFundamentalsSectionMgr().setSections(FundamentalsSectionPanel.getActiveSections(shown));
            context[0].saveSettings(null);
            for (Window w : Window.getWindows())
                w.dispose();
            context[0] = startIn(dir);
        });
        String[] after = listed(context[0]);
        // The same number of sections comes back, with the first two swapped.
        assertEquals(before.length, after.length, Arrays.toString(after));
        assertEquals(before[1], after[0]);
        assertEquals(before[0], after[1]);
    }

    @Test
    void fileLoadSettingsListsTheLoadedFilesSections() throws Exception {
        final String dir = Files.createTempDirectory("loadsections").toString() + File.separator;
        final AppContext[] context = new AppContext[1];
        SwingUtilities.invokeAndWait(() -> context[0] = startIn(dir));
        // These names are the order that gets saved next.
        String[] saved = listed(context[0]);
        SwingUtilities.invokeAndWait(() -> {
            // Saves the unchanged order.
            context[0].getFundamentalsSectionMgr().setSections(FundamentalsSectionPanel.getActiveSections(shown));
            context[0].saveSettings(null);
        });
        // the session's list changes after the save, then Settings > Load settings reads the saved file back
        context[0].getFundamentalsSectionMgr().moveSection(saved[1], true);
        // Waits for the move to reach the page before it is copied into the manager.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            SwingUtilities.invokeAndWait(() -> { });
        }
        // From here the manager holds the moved order, which the loaded settings must override.
        SwingUtilities.invokeAndWait(() -> context[0].getFundamentalsSectionMgr().setSections(FundamentalsSectionPanel.getActiveSections(shown)));
        final belvalio.Settings loaded = new belvalio.Settings();
        loaded.loadDefaultSettings(context[0]);
        // applySettings is called on the main frame cast to ClientApp, on the event thread.
        SwingUtilities.invokeAndWait(() -> ((jclient.ClientApp) AppContext.getMainFrame()).applySettings(loaded));
        String[] after = listed(context[0]);
        // The first two names match the saved order, not the moved one.
        assertEquals(saved[0], after[0], Arrays.toString(after));
        assertEquals(saved[1], after[1]);
    }
}
