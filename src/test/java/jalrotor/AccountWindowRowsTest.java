/*
 * Three tests build an AccountFrame on the Swing event thread, feed it positions, account rows and
 * currency summaries, and then read the table models and component sizes back from the content
 * tree. The recursive find helper locates each table by its class. Work that the window may finish
 * in later events is waited out with an extra invokeAndWait, a fixed sleep or a bounded polling
 * loop. Results are copied into arrays so the assertions run on the test thread after the frame is
 * disposed.
 */
package jalrotor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import app.portfolio.Position;

import jalrotor.base.AccountTableModel;
import jalrotor.def.AccountSpec;
import jalrotor.margin.MarginTable;
import jalrotor.marketvalue.MarketValueTable;
import jalrotor.portfolio.PortfolioTable;
import jalrotor.summary.SummaryTable;

import jclient.AppContext;
import jclient.AppContextTest;

/**
 * The account window's tables as rows come: a position of the account's portfolio shows in the
 * positions table, and the summary and market value tables grow to show every row that arrives
 * while the window is open, and the margin requirements table shows the margin values the account
 * feed sends for the window's account.
 */
class AccountWindowRowsTest {

    @Test
    void aPositionOfTheAccountsPortfolioShowsInThePositionsTable() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final AccountFrame[] frame = new AccountFrame[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.start();
                frame[0] = new AccountFrame();
                frame[0].setVisible(true);
                // A position of the default account with id 8314, which the test later reads back
                // as the first row's rank.
                Position position = new Position(context.getDefaultAccountSpec(), 8314);
                position.setPosition(100);
                // Added through the shared DEFAULT format's data source rather than the frame, so
                // the positions table must pick the row up from that source.
                SummaryFormat.DEFAULT.getDataSource().addPosition(position);
            }
        });
        // the row comes on the event thread, and is painted
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // paintImmediately paints within this event instead of queueing a repaint, so
                // anything done while rendering has run before the row count is read.
                frame[0].getRootPane().paintImmediately(0, 0, frame[0].getWidth(), frame[0].getHeight());
            }
        });
        final Object[] seen = new Object[2];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                PortfolioTable table = (PortfolioTable) find(frame[0].getContentPane(), PortfolioTable.class);
                seen[0] = Integer.valueOf(table.getRowCount());
                // Avoids calling rowAt(0) on an empty table; in that case the null makes the
                // second assertion fail instead of throwing inside the event.
                seen[1] = table.getRowCount() == 0 ? null : Integer.valueOf(table.portfolioModel().rowAt(0).getRank());
                frame[0].dispose();
            }
        });
        assertEquals(Integer.valueOf(1), seen[0]);
        assertEquals(Integer.valueOf(8314), seen[1]);
    }

    @Test
    void theSummaryAndMarketValueTablesShowEveryRowThatArrives() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final AccountFrame[] frame = new AccountFrame[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.start();
                // the summary subscribes its tags through the session's connection
                context.connection = new jconnection.Connection(new obtator.jconnection.Session(null, "user", null) {
                    public boolean sendMessage(String fields) {
                        return true;
                    }
                });
                frame[0] = new AccountFrame();
                // Called after the connection is assigned above, since the summary's subscriptions
                // go through it.
                frame[0].initialize();
                frame[0].setVisible(true);
            }
        });
        // A fixed 300 ms pause lets events queued while the window initializes and shows run
        // before any rows are sent.
        Thread.sleep(300);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                String[] accounts = { "DU123", "DU456", "DU789" };
                String[] currencies = { "EUR", "USD", "GBP" };
                for (int i = 0; i < 3; i++) {
                    // NetLiquidation rows for three different accounts, so the summary table
                    // should end with three rows.
                    frame[0].onRowChanged(new AccountRow(new AccountSpec(accounts[i], null), "NetLiquidation", "USD", 0, "1000", null, 0), false);
                    // A different currency each time under the empty account spec, so the market
                    // value table gains a row on every pass.
                    AccountSummary summary = new AccountSummary(AccountSpec.EMPTY, currencies[i]);
                    summary.setValue("CashBalance", "100");
                    frame[0].onSummaryUpdated(summary, SummaryFormat.DEFAULT);
                }
            }
        });
        final int[] heights = new int[4];
        // Stops once the summary table has exactly three rows and both tables' parents are exactly
        // as tall as their rows, or after 200 tries of 100 ms; heights[0] starts at 0 and stays at
        // -1 until the summary table has three rows, so the loop cannot stop before then.
        for (int i = 0; i < 200 && (heights[0] == 0 || heights[0] != heights[1] || heights[2] != heights[3]); i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    SummaryTable summary = (SummaryTable) find(frame[0].getContentPane(), SummaryTable.class);
                    MarketValueTable marketValues = (MarketValueTable) find(frame[0].getContentPane(), MarketValueTable.class);
                    // Example: with a row height of 16, three rows need a parent 48 pixels high;
                    // -1 marks a row count other than 3 and fails the first assertion.
                    heights[0] = summary.getRowCount() == 3 ? summary.getRowHeight() * 3 : -1;
                    heights[1] = summary.getParent().getHeight();
                    heights[2] = marketValues.getRowHeight() * marketValues.getRowCount();
                    heights[3] = marketValues.getParent().getHeight();
                }
            });
        }
        // Disposed after the loop even if it ran out of tries, before the assertions run.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                frame[0].dispose();
            }
        });
        // each table's view is as high as its rows
        assertEquals(heights[0], heights[1]);
        assertEquals(heights[2], heights[3]);
    }

    @Test
    void theMarginTableShowsTheFeedsMarginValuesOfTheWindowsAccount() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        // Frames that exist before the test are ignored when looking for the window the menu
        // opens.
        final java.util.List<java.awt.Frame> before = java.util.Arrays.asList(java.awt.Frame.getFrames());
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.setLoggedIn(true);
                context.connection = new jconnection.Connection(new obtator.jconnection.Session(null, "user", null) {
                    public boolean sendMessage(String fields) {
                        return true;
                    }
                });
                context.start();
                // DU123 is made the current account before the window opens, which is why the
                // DU456 row below does not show.
                context.setCurrentAccount("DU123");
                new jclient.WelcomeHandler().onReady();
                // The rows below go to the account manager, not to the frame, so the window must
                // take them from the manager's feed.
                AppContext.getMainFrame().handleMenuItem(jclient.page.PageTag.ACCOUNT.id());
                // the securities segment's initial margin and the total maintenance margin of the
                // window's account, and another account's value
                context.getAccountManager().onRowsChanged(new AccountRow[] {
                        new AccountRow(new AccountSpec("DU123", null), "InitMarginReq-S", "USD", 0, "1500", null, 0),
                        new AccountRow(new AccountSpec("DU123", null), "MaintMarginReq", "USD", 0, "1200", null, 0),
                        new AccountRow(new AccountSpec("DU456", null), "ExcessLiquidity", "USD", 0, "9", null, 0) });
            }
        });
        // seen[0] is column 2 of the InitMarginReq row, and seen[1] to seen[3] are column 1 of the
        // InitMarginReq, MaintMarginReq and ExcessLiquidity rows, by the row order below.
        final Object[] seen = new Object[4];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                for (java.awt.Frame frame : java.awt.Frame.getFrames()) {
                    if (frame instanceof AccountFrame && !before.contains(frame)) {
                        AccountTableModel margin = ((MarginTable) find(((AccountFrame) frame).getContentPane(), MarginTable.class)).getAccountModel();
                        // rows: EquityWithLoanValue, InitMarginReq, MaintMarginReq, AvailableFunds, ExcessLiquidity
                        seen[0] = margin.getValueAt(1, 2);
                        // The expected values put the segment tag InitMarginReq-S in column 2 as
                        // "1,500.00 USD" and leave column 1 of that row null, while MaintMarginReq
                        // without a suffix fills column 1 as "1,200.00 USD".
                        seen[1] = margin.getValueAt(1, 1);
                        seen[2] = margin.getValueAt(2, 1);
                        // The only ExcessLiquidity value came for DU456, so a null here shows that
                        // another account's row is left out.
                        seen[3] = margin.getValueAt(4, 1);
                        frame.dispose();
                    }
                }
                // The main frame that onReady opened is disposed as well, since this test does not
                // clean up through the snapshot.
                AppContext.getMainFrame().dispose();
            }
        });
        assertEquals("1,500.00 USD", seen[0]);
        assertEquals(null, seen[1]);
        assertEquals("1,200.00 USD", seen[2]);
        assertEquals(null, seen[3]);
    }

    /**
     * Depth-first search that returns the first component of the given class at any depth, or null
     * if none is found.
     */
    private static Component find(Container container, Class type) {
        for (int i = 0; i < container.getComponentCount(); i++) {
            Component child = container.getComponent(i);
            if (type.isInstance(child)) {
                return child;
            }
            if (child instanceof Container) {
                Component found = find((Container) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
