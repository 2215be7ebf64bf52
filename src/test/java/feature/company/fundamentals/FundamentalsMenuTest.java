/*
 * Starts a fresh logged-in application context, adds a trading page whose only row is a
 * placeholder returning an IBM contract, right-clicks that row's first cell and runs
 * ShowFundamentalsAction on the table. The test then expects the main frame's selected item to be
 * a FundamentalsTab whose model holds that very contract instance. All Swing work runs in one
 * invokeAndWait block, and the result is carried out through an array so the assertions run on the
 * test thread.
 */
package feature.company.fundamentals;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import belvalio.MainContent;
import belvalio.ShowOrderType;

import feature.company.fundamentals.logic.FundamentalsTab;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.AppContextTest;
import jclient.Contract2;
import jclient.CustomTable;
import jclient.WelcomeHandler;

import jcolumn.TradingLayoutType;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import pelbetec.ShowFundamentalsAction;

import trader.common.data.table.PlaceholderRow;
import trader.tab.TabIndexStrategy;

/** The ticker menu's Fundamentals on a row with a contract opens the fundamentals window for that contract. */
class FundamentalsMenuTest {

    /**
     * Clears the menu path left by the right-click popup and disposes every window, so the next
     * test starts with no leftover menu or frame.
     */
    @AfterEach
    void closeWindows() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            MenuSelectionManager.defaultManager().clearSelectedPath();
            for (Window w : Window.getWindows())
                w.dispose();
        });
    }

    @Test
    void fundamentalsOnATickerRowOpensTheWindowForItsContract() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final Contract2 ibm = new Contract2();
        ibm.setConid(8314);
        ibm.setSymbol("IBM");
        ibm.setExchange("SMART");
        // A one-slot array lets the lambda hand its result back, because a lambda can only capture
        // effectively final locals.
        final Object[] seen = new Object[1];
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            context.start();
            // Logging in, starting the context and running the welcome handler come first, so that
            // the page manager and main frame exist before a page is added.
            new WelcomeHandler().onReady();
            AccountInfo page = AccountInfo.create("Page1", "", "", 0, TradingLayoutType.loadLayout(null), false,
                    ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
            context.getPageManager().addPage(page, AppContext.getMainFrame(), new MainContent(), TabIndexStrategy.DEFAULT);
            // An anonymous PlaceholderRow overrides getSnapshot to return the ibm contract, so the
            // action finds that contract on row 0.
            page.addRow(new PlaceholderRow() {
                public Contract2 getSnapshot() {
                    return ibm;
                }
            });
            // Validating lays out the new table so that getCellRect returns real bounds for the
            // click.
            AppContext.getMainFrame().validate();
            // the ticker menu opens on the row, then its Fundamentals runs
            CustomTable table = page.getTable();
            Rectangle cell = table.getCellRect(0, 0, true);
            // A press with the right button, marked as a popup trigger, lands 5 pixels into cell
            // (0,0) at half its height, so the row under the menu is row 0.
            table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), InputEvent.BUTTON3_DOWN_MASK,
                    cell.x + 5, cell.y + cell.height / 2, 1, true, MouseEvent.BUTTON3));
            try {
                new ShowFundamentalsAction().execute(context, table);
            } catch (pelbetec.InsufficientDataException e) {
                throw new IllegalStateException(e);
            }
            seen[0] = AppContext.getMainFrame().getSelectedItem();
        });
        assertTrue(seen[0] instanceof FundamentalsTab, String.valueOf(seen[0]));
        // assertSame requires the tab's model to hold the same Contract2 object that the row
        // returned, not an equal copy.
        assertSame(ibm, ((FundamentalsTab) seen[0]).getModel().getContract());
    }
}
