/*
 * Opens quote matrix windows through the factory under the program's look and feel and inspects
 * them from the test thread after the event queue has been flushed. The first test checks window
 * names, that each page's table sits inside the tab's content panel, and that a resize fits the
 * row count to the panel's height; the second makes a disposed window displayable again after a
 * new context is created and disposes it again. Look and feel is restored in both.
 */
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
        // Filled on the event thread; a slot left null is skipped in cleanup.
        final TradingTab[] windows = new TradingTab[2];
        SwingUtilities.invokeAndWait(() -> {
            context.start();
            QuoteMatrixWindowFactory factory = new QuoteMatrixWindowFactory();
            windows[0] = factory.createWindow();
            windows[1] = factory.createWindow();
        });
        // An empty task waits until events queued while the windows were built have run.
        SwingUtilities.invokeAndWait(() -> { });
        try {
            QuoteMatrixTab tab = (QuoteMatrixTab) windows[0].getTabable(0);
            // Windows from the same factory are numbered in creation order, starting at 1.
            assertEquals("Quote_Matrix 1", tab.getContent().getName());
            assertEquals("Quote_Matrix 2", ((QuoteMatrixTab) windows[1].getTabable(0)).getContent().getName());
            // The tab's content panel must belong to its own window, not to another frame.
            assertSame(windows[0], SwingUtilities.getWindowAncestor(tab.getContentPanel()));
            List pages = tab.getPages();
            assertFalse(pages.isEmpty());
            for (int i = 0; i < pages.size(); i++) {
                AccountInfo page = tab.getPageAt(i);
                assertNotNull(page.getTable(), "page " + i);
                assertTrue(SwingUtilities.isDescendingFrom(page.getTable(), tab.getContentPanel()), "page " + i);
            }
            // After the resize, five empty tasks let the queued layout and refill events run
            // before the count is read.
            SwingUtilities.invokeAndWait(() -> windows[0].setSize(800, 500));
            for (int i = 0; i < 5; i++)
                SwingUtilities.invokeAndWait(() -> { });
            AccountInfo first = tab.getPageAt(0);
            // Rows that fit are the panel's height minus the header's, divided by the row height
            // and rounded down: a 420-pixel panel with a 20-pixel header and 16-pixel rows gives
            // 400 / 16 = 25 rows.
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
                // The new context is not kept; only constructing it matters here.
                new AppContext(); // a later session, with no user yet
                // pack makes the disposed window displayable again, as the assertion right after
                // it checks.
                window.pack();
                assertTrue(window.isDisplayable());
                // The second dispose must complete without closing the tab again, leaving the
                // window not displayable.
                window.dispose();
                assertFalse(window.isDisplayable());
            });
        } finally {
            UIManager.setLookAndFeel(before);
        }
    }
}
