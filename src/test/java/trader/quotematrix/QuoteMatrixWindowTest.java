package trader.quotematrix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.AppContextTest;

import obtator.veldaren.plaf.JtsLookAndFeel;

import org.junit.jupiter.api.Test;

import trader.tab.TradingTab;

/**
 * Under the program's look and feel (as Launcher sets it), the factory opens numbered quote matrix
 * windows whose pages each hold their table, inside that window; a resized window fills its pages
 * with the rows its height holds.
 */
class QuoteMatrixWindowTest {

    @Test
    void factoryOpensNumberedWindowsWithATablePerPage() throws Exception {
        final LookAndFeel before = UIManager.getLookAndFeel();
        UIManager.setLookAndFeel(JtsLookAndFeel.class.getName());
        final AppContext context = AppContextTest.freshContext();
        final TradingTab[] windows = new TradingTab[2];
        SwingUtilities.invokeAndWait(() -> {
            context.start();
            QuoteMatrixWindowFactory factory = new QuoteMatrixWindowFactory();
            windows[0] = factory.createWindow();
            windows[1] = factory.createWindow();
        });
        SwingUtilities.invokeAndWait(() -> { });
        try {
            QuoteMatrixTab tab = (QuoteMatrixTab) windows[0].getTabable(0);
            assertEquals("Quote_Matrix 1", tab.getContent().getName());
            assertEquals("Quote_Matrix 2", ((QuoteMatrixTab) windows[1].getTabable(0)).getContent().getName());
            assertSame(windows[0], SwingUtilities.getWindowAncestor(tab.getContentPanel()));
            List pages = tab.getPages();
            assertFalse(pages.isEmpty());
            for (int i = 0; i < pages.size(); i++) {
                AccountInfo page = tab.getPageAt(i);
                assertNotNull(page.getTable(), "page " + i);
                assertTrue(SwingUtilities.isDescendingFrom(page.getTable(), tab.getContentPanel()), "page " + i);
            }
            SwingUtilities.invokeAndWait(() -> windows[0].setSize(800, 500));
            for (int i = 0; i < 5; i++)
                SwingUtilities.invokeAndWait(() -> { });
            AccountInfo first = tab.getPageAt(0);
            int height = tab.getContentPanel().getHeight() - first.getTable().getTableHeader().getHeight();
            assertEquals(height / first.getTable().getRowHeight(), first.getRowCount());
        } finally {
            SwingUtilities.invokeAndWait(() -> {
                for (TradingTab window : windows)
                    if (window != null)
                        window.dispose();
            });
            UIManager.setLookAndFeel(before);
        }
    }

    /** A closed window brought back (a dialog it owns makes it displayable again) and closed again, under a later session, closes its tab only once. */
    @Test
    void aClosedWindowBroughtBackClosesAgainWithoutClosingItsTabTwice() throws Exception {
        final LookAndFeel before = UIManager.getLookAndFeel();
        UIManager.setLookAndFeel(JtsLookAndFeel.class.getName());
        final AppContext context = AppContextTest.freshContext();
        try {
            SwingUtilities.invokeAndWait(() -> {
                context.start();
                TradingTab window = new QuoteMatrixWindowFactory().createWindow();
                window.dispose();
                new AppContext(); // a later session, with no user yet
                window.pack();
                assertTrue(window.isDisplayable());
                window.dispose();
                assertFalse(window.isDisplayable());
            });
        } finally {
            UIManager.setLookAndFeel(before);
        }
    }

    /** A quote matrix kept open in the saved settings comes back at the next start with its rows (a section heading). */
    @Test
    void aQuoteMatrixKeptInTheSettingsComesBackWithItsRows() throws Exception {
        final LookAndFeel before = UIManager.getLookAndFeel();
        UIManager.setLookAndFeel(JtsLookAndFeel.class.getName());
        final String dir = java.nio.file.Files.createTempDirectory("qmrows").toString() + java.io.File.separator;
        final String[] seen = new String[1];
        try {
            SwingUtilities.invokeAndWait(() -> {
                AppContext first = startIn(dir);
                TradingTab window = new QuoteMatrixWindowFactory().createWindow();
                QuoteMatrixTab tab = (QuoteMatrixTab) window.getTabable(0);
                tab.getPageAt(0).insertRows(0, "Tech", false);
                tab.getContent().save(tab);
                belvalio.WindowConfiguration saved = first.getWindowsSettings().getSetting("Quote Matrix Window");
                saved.setOpen(true);
                belvalio.WindowsSettings.copyProperties(tab.getContent(), saved.getContent(QuoteMatrixContent.class));
                first.saveSettings(null);
                window.dispose();
                AppContext.getMainFrame().dispose();
                startIn(dir);
            });
            SwingUtilities.invokeAndWait(() -> {
                for (java.awt.Frame frame : java.awt.Frame.getFrames())
                    if (frame instanceof jclient.ManagedTab && frame.isVisible() && frame.getTitle().startsWith("Quote_Matrix")) {
                        AccountInfo page = ((QuoteMatrixTab) ((TradingTab) frame).getTabable(0)).getPageAt(0);
                        seen[0] = page.getRowCount() > 0 && page.getRow(0).isGroupHeader() ? "heading" : "no heading";
                        frame.dispose();
                    }
                AppContext.getMainFrame().dispose();
            });
        } finally {
            UIManager.setLookAndFeel(before);
        }
        assertEquals("heading", seen[0], "the restored quote matrix lost its rows");
    }

    private static AppContext startIn(String dir) {
        AppContext context = new AppContext();
        context.setLoggedIn(true);
        context.setUserInfo(new obtator.jclient.login.UserInfo(dir, "trader", false));
        context.setSettingsDir(dir);
        context.start();
        return context;
    }
}
