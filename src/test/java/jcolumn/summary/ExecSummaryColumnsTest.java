/*
 * Opens a market depth window for an IBM stock contract, puts one bid at 9.99 and one ask at 10.01
 * into its display book, and places a buy from the selected bid row and a sell from the selected
 * ask row. Fills of 100 at 9.99 and 40 at 10.01 are then fed in as FIX execution messages through
 * the logon handler's factory. The test searches the window for its activity view, takes the table
 * under the Portfolio tab's title, and reads each cell as the table renders it under a given
 * header. It expects one row showing the bought quantity and both average prices.
 */
package jcolumn.summary;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.AppContextTest;
import jclient.Contract2;
import jclient.DeepRecord;
import jclient.RecObservable;

import lannovio.BookLevel;
import lannovio.DeepBookWindow2;
import lannovio.MarketDepthWindow;

import org.junit.jupiter.api.Test;

import trader.common.WindowSettings;

/** The depth window's Portfolio (fills) tab totals a contract's fills: bought in Buys and Avg (BOT), sold in Avg (SLD). */
class ExecSummaryColumnsTest {

    @Test
    void aBuyShowsOnTheBoughtSideAndASellOnTheSoldSide() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        jsecdef.SecDef def = new jsecdef.SecDef();
        def.setConid(8314);
        def.setSymbol("IBM");
        def.setSecType(jfix.OrderType.STOCK);
        final Contract2 contract = context.getContractLookup().toContract(def);
        contract.setExchange("SMART");
        final MarketDepthWindow[] window = new MarketDepthWindow[1];
        SwingUtilities.invokeAndWait(() -> {
            context.start();
            window[0] = new MarketDepthWindow(contract, new WindowSettings(), true);
        });
        // An empty invokeAndWait returns only after everything queued before it on the event
        // thread has run, so work the window queued while being built is done before its
        // subscription is read.
        SwingUtilities.invokeAndWait(() -> { });
        SwingUtilities.invokeAndWait(() -> { });
        final DeepBookWindow2 frame = (DeepBookWindow2) window[0].getSubscription();
        contract.getDeepRecord().getDisplayBook().getBids().addRowAt(0, new BookLevel(0, 9.99, 500, "B", false));
        contract.getDeepRecord().getDisplayBook().getAsks().addRowAt(0, new BookLevel(1, 10.01, 500, "C", false));
        // The refresh notice is sent after both levels are added and before the rows are selected,
        // so the bid and ask tables have a row 0 to select.
        contract.getDeepRecord().notifyObservers(RecObservable.Scope.ALL, DeepRecord.REQUEST_REFRESH);
        SwingUtilities.invokeAndWait(() -> { });
        try {
            SwingUtilities.invokeAndWait(() -> {
                frame.getBookPanel().getBidTable().setRowSelectionInterval(0, 0);
                frame.onBuy();
                frame.getBookPanel().getAskTable().setRowSelectionInterval(0, 0);
                frame.onSell();
            });
            // The buy was placed first and the sell second, so the order book's first and second
            // orders get side 1 and side 2. Each order's id is used for its client and order id
            // and, prefixed with E, as the execution id.
            fill(((jclient.Order) context.getOrderBook().getAll().get(0)).id(), 1, 100, 9.99);
            fill(((jclient.Order) context.getOrderBook().getAll().get(1)).id(), 2, 40, 10.01);
            SwingUtilities.invokeAndWait(() -> { });
            trader.common.activity.ActivityView pane = (trader.common.activity.ActivityView) find(frame.getFrame(), trader.common.activity.ActivityView.class);
            final JTable fills = (JTable) find(pane.getComponentAt(pane.indexOfTab(
                    trader.common.tag.TagConstants.PORTFOLIO_TITLE.getTitle())), JTable.class);
            SwingUtilities.invokeAndWait(() -> {
                assertEquals(1, fills.getRowCount());
                assertEquals("100", text(fills, "Buys"));
                assertEquals("9.99", text(fills, "Avg_(BOT)"));
                assertEquals("10.01", text(fills, "Avg_(SLD)"));
            });
        } finally {
            // Disposing in finally keeps a failed assertion from leaving the frame open.
            SwingUtilities.invokeAndWait(() -> frame.getFrame().dispose());
        }
    }

    /** The cell's text as the table renders it under the header. */
    private static String text(JTable table, String header) {
        // Walks the headers from column 0 until one matches, so the header must exist in the
        // table.
        int column = 0;
        while (!header.equals(table.getColumnName(column)))
            column++;
        // prepareRenderer yields the label as drawn, formatting included, and trim drops its
        // padding, so the bought quantity reads "100".
        java.awt.Component cell = table.prepareRenderer(table.getCellRenderer(0, column), 0, column);
        return ((javax.swing.JLabel) cell).getText().trim();
    }

    /**
     * Depth-first search that returns the first component, the root included, that is an instance
     * of type, or null if none is.
     */
    private static java.awt.Component find(java.awt.Component c, Class type) {
        if (type.isInstance(c))
            return c;
        if (c instanceof java.awt.Container)
            for (java.awt.Component child : ((java.awt.Container) c).getComponents()) {
                java.awt.Component found = find(child, type);
                if (found != null)
                    return found;
            }
        return null;
    }

    /**
     * The message is written with '|' for readability and each one is swapped for the FIX
     * separator. For example, fill(id, 2, 40, 10.01) sends 54=2, 32=40 and 31=10.01 for that
     * order.
     */
    private static void fill(String id, int side, int quantity, double price) {
        obtator.jconnection.FixLogonHandlers.getFactory().getHandler().onFixMessage(new obtator.jfix.FixMessage(("35=8|17=E" + id
                + "|11=" + id + "|37=" + id + "|1=DU1|6008=8314|55=IBM|54=" + side + "|32=" + quantity + "|31=" + price
                + "|150=F|60=20240105-14:30:01|").replace('|', obtator.jfix.FixMessage.SEPARATOR)));
    }
}
