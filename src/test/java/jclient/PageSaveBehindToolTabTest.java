/*
 * Checks that a page added to the main window with one inserted row is saved while the Scanner tab
 * is open in front of it, and that the page comes back after a restart in the same directory. Both
 * starts run inside one invokeAndWait block on the event thread. The restored page's name and its
 * row text are copied into an array there, and the assertions run afterwards outside that block.
 * The finally block disposes every displayable window, so a failed run leaves no frames open for
 * the next test.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.EventObject;

import javax.swing.SwingUtilities;

import belvalio.MainContent;
import belvalio.ShowOrderType;

import jcolumn.TradingLayoutType;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;

import pelbetec.ShowMarketScannerAction;

import trader.tab.TabIndexStrategy;

/** The main window's page is saved with the settings while a tool tab (the Scanner) is in front of it. */
class PageSaveBehindToolTabTest {

    /**
     * Starts a logged-in context whose user and settings both point at dir, so a second call reads
     * what the first one saved. It also calls WelcomeHandler.onReady, which the font test's start
     * does not do.
     */
    private static AppContext startIn(String dir) {
        AppContext context = new AppContext();
        context.setLoggedIn(true);
        context.setUserInfo(new UserInfo(dir, "trader", false));
        context.setSettingsDir(dir);
        context.start();
        new WelcomeHandler().onReady();
        return context;
    }

    @Test
    void thePageBehindAnOpenScannerTabIsSavedAndComesBackAtTheNextStart() throws Exception {
        // A new, empty temporary directory, so the second start can only read settings written by
        // this run.
        final String dir = Files.createTempDirectory("pagebehind").toString() + File.separator;
        // seen[0] takes the restored page's name and seen[1] the text of its single row. Each slot
        // stays null when there is nothing to read.
        final String[] seen = new String[2];
        try {
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    AppContext first = startIn(dir);
                    AccountInfo page = AccountInfo.create("Page1", "", "", 0, TradingLayoutType.loadLayout(null), false,
                            ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
                    first.getPageManager().addPage(page, AppContext.getMainFrame(), new MainContent(), TabIndexStrategy.DEFAULT);
                    page.insertRows(0, "Energy", true);
                    try {
                        // Runnable.run cannot throw the checked InsufficientDataException, so it
                        // is rethrown as an AssertionError and fails the test.
                        new ShowMarketScannerAction().execute(new EventObject(AppContext.getMainFrame()));
                    } catch (pelbetec.InsufficientDataException e) {
                        throw new AssertionError(e);
                    }
                    // The save happens while the Scanner tab is in front of the page, which is the
                    // case under test.
                    first.saveSettings(null);
                    // The first window is closed before the restart, so getMainFrame afterwards
                    // returns the frame built by the second start.
                    AppContext.getMainFrame().dispose();

                    startIn(dir);
                    AccountInfo restored = AppContext.getMainFrame().getAccountInfo();
                    seen[0] = restored == null ? null : restored.getName();
                    // Null unless the page has exactly one row, so a duplicated or lost row fails
                    // the "Energy" assertion.
                    seen[1] = restored == null || restored.getRowCount() != 1 ? null : restored.getRow(0).getText();
                }
            });
            assertEquals("Page1", seen[0]);
            assertEquals("Energy", seen[1]);
        } finally {
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    // Disposes everything left displayable, including the second start's frame and
                    // any Scanner window.
                    Window[] windows = Window.getWindows();
                    for (int i = 0; i < windows.length; i++)
                        if (windows[i].isDisplayable())
                            windows[i].dispose();
                }
            });
        }
    }
}
