/*
 * Checks that settings saved by one AppContext come back in the next one started on the same
 * directory. This covers the main window's page, pages reloaded while a tool tab is open, the
 * on-top option and the configuration's session options. startIn is the shared start-up. Each test
 * saves with saveSettings(null) and then either disposes the frame and starts again, or loads into
 * the running window. Results are stored as strings on the event thread and asserted afterwards.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import belvalio.MainContent;
import belvalio.ShowOrderType;

import jcolumn.TradingLayoutType;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;

import trader.tab.TabIndexStrategy;

class MainPageRestoreTest {

    /**
     * Each call builds a new logged-in context; the tests then reach its window through the static
     * AppContext.getMainFrame.
     */
    private static AppContext startIn(String dir) {
        AppContext context = new AppContext();
        context.setLoggedIn(true);
        context.setUserInfo(new UserInfo(dir, "trader", false));
        context.setSettingsDir(dir);
        context.start();
        return context;
    }

    @Test
    void thePageTheMainWindowShowsIsSavedWithTheSettingsAndComesBackAtTheNextStart() throws Exception {
        final String dir = Files.createTempDirectory("mainpage").toString() + File.separator;
        final String[] seen = new String[4];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                AppContext first = startIn(dir);
                // a new user's main window has no page
                seen[0] = String.valueOf(AppContext.getMainFrame().getAccountInfo());
                AccountInfo page = AccountInfo.create("Page1", "", "", 0, TradingLayoutType.loadLayout(null), false,
                        ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
                // Adding the page to the main frame makes it the page that window shows, which the
                // save below records.
                first.getPageManager().addPage(page, AppContext.getMainFrame(), new MainContent(), TabIndexStrategy.DEFAULT);
                first.saveSettings(null);
                AppContext.getMainFrame().dispose();

                // A second start on the same directory reads the settings file just written.
                startIn(dir);
                AccountInfo restored = AppContext.getMainFrame().getAccountInfo();
                seen[1] = restored == null ? null : restored.getName();
                // Size 1 means the saved page came back once.
                seen[2] = String.valueOf(AppContext.getMainFrame().getPages().size());
                // The restored page is the first entry of the context's page list.
                seen[3] = String.valueOf(AppContext.getInstance().getPageList().indexOf(restored));
                AppContext.getMainFrame().dispose();
            }
        });
        assertEquals("null", seen[0]);
        assertEquals("Page1", seen[1]);
        assertEquals("1", seen[2]);
        assertEquals("0", seen[3]);
    }

    @Test
    void loadedSettingsPutTheirPageBackInTheMainWindowBeforeTheToolTabsThatStayOpen() throws Exception {
        final String dir = Files.createTempDirectory("loadpage").toString() + File.separator;
        final String[] seen = new String[4];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                AppContext context = startIn(dir);
                context.getPageManager().addPage(AccountInfo.create("Page1", "", "", 0, TradingLayoutType.loadLayout(null), false,
                        ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false), AppContext.getMainFrame(), new MainContent(), TabIndexStrategy.DEFAULT);
                // The file holds only Page1; "Other" and the tool tab are added after this save.
                context.saveSettings(null);
                context.getPageManager().addPage(AccountInfo.create("Other", "", "", 0, TradingLayoutType.loadLayout(null), false,
                        ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false), AppContext.getMainFrame(), new MainContent(), TabIndexStrategy.DEFAULT);
                // a tool tab without a page (as a scanner is) opened after the pages
                trader.tab.TabItem tool = new trader.tab.TabItem(new javax.swing.JPanel());
                // The tool tab holds a bare panel with no AccountInfo, so it is not a page of the
                // settings.
                AppContext.getMainFrame().addPage(tool, TabIndexStrategy.DEFAULT);
                try {
                    belvalio.Settings loaded = new belvalio.Settings();
                    // loadDefaultSettings returns a boolean, kept as "true" when the file was
                    // read; an exception overwrites this slot with its text.
                    seen[0] = String.valueOf(loaded.loadDefaultSettings(context));
                    // what the Settings menu's Load settings runs once the file is read
                    ClientApp window = (ClientApp) AppContext.getMainFrame();
                    window.applySettings(loaded);
                    window.getPanelManager().getLayout().restore(window);
                } catch (Exception e) {
                    seen[0] = e.toString();
                }
                // Expected 2: Page1 from the file plus the tool tab, with "Other" gone because the
                // file does not hold it.
                seen[1] = String.valueOf(AppContext.getMainFrame().getPages().size());
                AccountInfo shown = AppContext.getMainFrame().getAccountInfo();
                seen[2] = shown == null ? null : shown.getName();
                // Index 1 means the tool tab now follows the restored page at index 0.
                seen[3] = String.valueOf(AppContext.getMainFrame().getPages().indexOf(tool));
                AppContext.getMainFrame().dispose();
            }
        });
        assertEquals("true", seen[0]);
        assertEquals("2", seen[1]);
        assertEquals("Page1", seen[2]);
        assertEquals("1", seen[3]);
    }

    @Test
    void theOnTopOptionIsSavedWithTheSettingsAndComesBackAtTheNextStart() throws Exception {
        final String dir = Files.createTempDirectory("ontop").toString() + File.separator;
        final boolean[] seen = new boolean[2];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                AppContext first = startIn(dir);
                // what the configuration's on-top option sets
                first.setAlwaysOnTop(true);
                first.saveSettings(null);
                AppContext.getMainFrame().dispose();
                // The new context's flag shows the value was read back, and the frame's flag below
                // shows it was applied to the window.
                seen[0] = startIn(dir).isAlwaysOnTop();
                // and the main window stays on top again
                seen[1] = AppContext.getMainFrame().isAlwaysOnTop();
                AppContext.getMainFrame().dispose();
            }
        });
        assertTrue(seen[0]);
        assertTrue(seen[1]);
    }

    @Test
    void theConfigurationsSessionOptionsAreSavedWithTheSettingsAndComeBackAtTheNextStart() throws Exception {
        final String dir = Files.createTempDirectory("options").toString() + File.separator;
        final String[] seen = new String[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                AppContext first = startIn(dir);
                // what the general, API and auto save options of the configuration set
                first.setOptionEnabled(true);
                first.setExtraOptionEnabled(true);
                first.setNotifyEnabled(true);
                first.setConnectionFlag(true);
                // The interval 5 appears as the fifth value of the expected string.
                first.setSaveInterval(5);
                first.setSaveOnExit(true);
                first.setAutoSaveSettings(true);
                // Auto save is true at the moment of saving, so the next start reads true; it is
                // switched off right after on both contexts.
                first.saveSettings(null);
                first.setAutoSaveSettings(false);
                AppContext.getMainFrame().dispose();
                AppContext next = startIn(dir);
                // The seven values are joined by spaces in a fixed order, so one assertion checks
                // them all.
                seen[0] = next.isOptionEnabled() + " " + next.isExtraOptionEnabled() + " " + next.isNotifyEnabled() + " "
                        + next.getConnectionFlag() + " " + next.getSaveInterval() + " " + next.isSaveOnExit() + " "
                        + next.isAutoSaveSettings();
                next.setAutoSaveSettings(false);
                AppContext.getMainFrame().dispose();
            }
        });
        assertEquals("true true true true 5 true true", seen[0]);
    }
}
