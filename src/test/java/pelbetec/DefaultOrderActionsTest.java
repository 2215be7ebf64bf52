/*
 * Starts an app context on a fresh temporary settings directory, adds one page whose only row
 * snapshots a contract, and runs the default buy and sell actions against the page's table. All
 * Swing work runs in one invokeAndWait task. Results travel out through the seen array and are
 * asserted afterwards, because a failure thrown inside the task would reach the test wrapped in an
 * InvocationTargetException. The expectations are that the page grows to three rows, that rows 1
 * and 2 carry a buy and a sell order on the very same contract object, and that buying with
 * nothing selected throws InsufficientDataException.
 */
package pelbetec;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.EventObject;

import javax.swing.SwingUtilities;

import belvalio.MainContent;
import belvalio.ShowOrderType;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.Contract2;
import jclient.CustomTable;
import jclient.RowContext;

import jcolumn.TradingLayoutType;

import jfix.CharUtils;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;

import trader.common.data.table.PlaceholderRow;
import trader.tab.TabIndexStrategy;

class DefaultOrderActionsTest {

    @Test
    void buyAndSellOpenAnOrderOfTheirSideForTheSelectedRowAndNeedAContract() throws Exception {
        // The temporary path gets a trailing separator and serves as both the user's directory and
        // the settings directory.
        final String dir = Files.createTempDirectory("defaultorder").toString() + File.separator;
        // Slots: 0 the row count, 1 the buy side, 2 the sell side, 3 the buy order's contract, 4
        // the exception from buying with no selection.
        final Object[] seen = new Object[5];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                AppContext context = new AppContext();
                context.setLoggedIn(true);
                context.setUserInfo(new UserInfo(dir, "trader", false));
                context.setSettingsDir(dir);
                context.start();
                AccountInfo page = AccountInfo.create("Page1", "", "", 0, TradingLayoutType.loadLayout(null), false,
                        ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
                context.getPageManager().addPage(page, AppContext.getMainFrame(), new MainContent(), TabIndexStrategy.DEFAULT);
                final Contract2 ibm = new Contract2();
                ibm.setConid(8314);
                ibm.setSymbol("IBM");
                // The anonymous row always returns the same contract instance, so slot 3 can be
                // checked by identity.
                page.addRow(new PlaceholderRow() {
                    public Contract2 getSnapshot() {
                        return ibm;
                    }
                });
                CustomTable table = page.getTable();
                try {
                    // Selects row 0, the contract row, which both actions are expected to read.
                    table.getSelectionModel().setSelectionInterval(0, 0);
                    new DefaultBuyAction().execute(new EventObject(table));
                    new DefaultSellAction().execute(new EventObject(table));
                    seen[0] = Integer.valueOf(page.getRowCount());
                    // The order rows are expected right after the contract row, buy at 1 and sell
                    // at 2, because sell was executed second.
                    RowContext buy = page.getRow(1);
                    RowContext sell = page.getRow(2);
                    seen[1] = Character.valueOf(buy.getOrder().getSide());
                    seen[2] = Character.valueOf(sell.getOrder().getSide());
                    seen[3] = buy.getOrder().getContract();
                    table.getSelectionModel().clearSelection();
                    new DefaultBuyAction().execute(new EventObject(table));
                } catch (InsufficientDataException e) {
                    seen[4] = e;
                }
                AppContext.getMainFrame().dispose();
                // Turns the expected instance into a string so the outside assert compares a plain
                // value; any other contract is left as it is and fails that assert.
                seen[3] = seen[3] == ibm ? "ibm" : seen[3];
            }
        });
        // the selected contract's row gets one order row per action, each of its side
        assertEquals(Integer.valueOf(3), seen[0]);
        assertEquals(Character.valueOf(CharUtils.BUY), seen[1]);
        assertEquals(Character.valueOf(CharUtils.SELL), seen[2]);
        assertEquals("ibm", seen[3]);
        // without a selected contract nothing opens: the action asks for one
        assertEquals(true, seen[4] instanceof InsufficientDataException);
    }
}
