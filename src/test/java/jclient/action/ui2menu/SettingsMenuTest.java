/*
 * Tests SettingsMenu's save, load and clear actions against temporary folders. Each test starts a
 * logged-in context whose settings folder is its temporary folder and writes the root settings
 * file there first. The tests run the save and load actions from a later event, because their
 * choosers are modal, and a polling helper answers each chooser from the test thread. One test
 * saves a named file and loads it back, one checks that Clear settings rewrites the root file, and
 * one checks that loading the root file itself leaves it non-empty.
 */
package jclient.action.ui2menu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.AppContextTest;
import jclient.ClientApp;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Settings menu > Save_settings and Load_settings, each through its file chooser. */
class SettingsMenuTest {

    /**
     * Disposes every displayable window, so the next test's chooser scan finds only its own
     * dialog.
     */
    @AfterEach
    void closeWindows() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows())
                if (w.isDisplayable())
                    w.dispose();
        });
    }

    /**
     * Searches depth-first and returns a matching component before its children are searched. A
     * child that is not a container yields null.
     */
    private static Component find(Container c, Class type) {
        for (Component x : c.getComponents()) {
            Component f = type.isInstance(x) ? x : x instanceof Container ? find((Container) x, type) : null;
            if (f != null)
                return f;
        }
        return null;
    }

    /** A started session on the folder, its settings saved to tws.xml; its main window. */
    private static ClientApp start(String dir) throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final ClientApp[] window = new ClientApp[1];
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            // The callers pass the folder with a trailing file separator.
            context.setSettingsDir(dir);
            context.start();
            // Writes the root settings file into dir; every test relies on that file existing
            // before any menu action runs.
            context.saveSettings(null);
            window[0] = (ClientApp) AppContext.getMainFrame();
        });
        return window[0];
    }

    /** Picks the file in the file chooser that shows. */
    private static void choose(File file) throws Exception {
        // Set on the event thread and read by the loop; the array gives the lambda a value it can
        // change.
        final boolean[] chosen = new boolean[1];
        // Up to 200 waits of 100 ms, about 20 seconds. Only the first showing dialog that holds a
        // JFileChooser is answered, and the chosen flag skips any others.
        for (int i = 0; i < 200 && !chosen[0]; i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows())
                    if (!chosen[0] && w instanceof JDialog && w.isShowing() && find((JDialog) w, JFileChooser.class) != null) {
                        JFileChooser chooser = (JFileChooser) find((JDialog) w, JFileChooser.class);
                        chooser.setSelectedFile(file);
                        // approveSelection acts as the approve button, closing the chooser so the
                        // action's modal call returns.
                        chooser.approveSelection();
                        chosen[0] = true;
                    }
            });
        }
        assertTrue(chosen[0], "no file chooser");
    }

    @Test
    void saveSettingsWritesTheChosenFileAndLoadSettingsPutsItsPageBack() throws Exception {
        final String dir = Files.createTempDirectory("menusettings") + File.separator;
        final ClientApp window = start(dir);
        final AccountInfo page = AccountInfo.create("Page1", "", "", 0, jcolumn.TradingLayoutType.loadLayout(null), false,
                belvalio.ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
        // tws.xml keeps no page: only the file Save settings writes holds this one
        SwingUtilities.invokeAndWait(() -> AppContext.getInstance().getPageManager().addPage(page, window, new belvalio.MainContent(),
                trader.tab.TabIndexStrategy.DEFAULT));
        // Run from a later event because the save chooser is modal; choose answers it from this
        // thread.
        SwingUtilities.invokeLater(() -> SettingsMenu.createSaveSettingsAction(window, window).perform(null));
        // a name without an extension gets .xml
        choose(new File(dir, "mine"));
        // The name given to the chooser with .xml appended.
        final File saved = new File(dir, "mine.xml");
        // Waits up to ten seconds for the write, since the file may be written after the chooser
        // closes; length reads 0 while the file does not exist.
        for (int i = 0; i < 100 && saved.length() == 0; i++)
            Thread.sleep(100);
        assertTrue(saved.length() > 0, "nothing saved");
        SwingUtilities.invokeLater(() -> SettingsMenu.createLoadSettingsAction(window, window).perform(null));
        choose(saved);
        final AccountInfo[] shown = new AccountInfo[1];
        // Polls until the active page is a different object from the one added, because only a
        // page rebuilt from the file is a new object, while a name check would also pass on the
        // old page.
        for (int i = 0; i < 100 && (shown[0] == null || shown[0] == page); i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> shown[0] = window.getActivePage());
        }
        // the file is copied over tws.xml and read: the window shows its page again
        assertTrue(shown[0] != null && shown[0] != page, "no page loaded");
        assertEquals("Page1", shown[0].getPageName());
    }

    @Test
    void clearSettingsSavesToTwsXml() throws Exception {
        final String dir = Files.createTempDirectory("clearsettings") + File.separator;
        final ClientApp window = start(dir);
        // Deleting the root file first means that a non-zero length below can only come from the
        // clear action.
        final File root = new File(dir, belvalio.Settings.ROOT + ".xml");
        assertTrue(root.delete());
        // Clear is run with invokeAndWait and the length is checked straight after, so the test
        // expects it to write the file before returning.
        SwingUtilities.invokeAndWait(() -> SettingsMenu.createClearSettingsAction(window).perform(null));
        assertTrue(root.length() > 0, "nothing saved");
    }

    @Test
    void choosingTheRootFileKeepsIt() throws Exception {
        // The temporary folder is made under target in the working folder, so that it can be given
        // as a relative path.
        Files.createDirectories(Paths.get("target"));
        // relative to the working folder, as `Launcher mysettings` gives it
        final String dir = Paths.get("").toAbsolutePath().relativize(Files.createTempDirectory(Paths.get("target").toAbsolutePath(), "relsettings")) + File.separator;
        final ClientApp window = start(dir);
        // The absolute form is the one the chooser selects, while the context only knows the
        // folder by its relative path.
        final File root = new File(dir, belvalio.Settings.ROOT + ".xml").getAbsoluteFile();
        assertTrue(root.length() > 0, "no settings saved");
        SwingUtilities.invokeLater(() -> SettingsMenu.createLoadSettingsAction(window, window).perform(null));
        choose(root);
        // Waits half a second, then queues an empty task and waits for it, so events posted before
        // it have run before the check.
        Thread.sleep(500);
        SwingUtilities.invokeAndWait(() -> { });
        assertTrue(root.length() > 0, "Load settings emptied " + root);
    }
}
