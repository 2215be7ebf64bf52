/*
 * Exercises the market depth window across four tests, each making a fresh context, starting it
 * and opening a MarketDepthWindow on the event thread. Empty invokeAndWait calls then flush the
 * event queue before the test reads the window. The tests cover the book following the contract's
 * depth record and Buy handing contract and price to a listener, one registered window per
 * contract, the Portfolio tab listing only the contract's fills, and Cancel removing an unsent
 * order. Two helpers walk the component tree: one returns the first component of a type, the other
 * collects every JButton.
 */
package lannovio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.AppContextTest;
import jclient.Contract2;
import jclient.DeepRecord;
import jclient.OrderCreator;
import jclient.OrderHandler;
import jclient.RecObservable;

import org.junit.jupiter.api.Test;

import pelbetec.selection.Selection;

import trader.common.WindowSettings;

/** The market depth window, opened for a contract as the Market Depth action opens it, shows that contract's book, and its Buy orders the selected row's contract at that row's price. */
class MarketDepthWindowTest {

    @Test
    void theWindowsBookFollowsItsContractsDepthRecordAndBuyOrdersTheSelectedRowsContract() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final Contract2 contract = new Contract2();
        contract.setSymbol("IBM");
        contract.setExchange("SMART");
        final MarketDepthWindow[] window = new MarketDepthWindow[1];
        SwingUtilities.invokeAndWait(() -> {
            context.start();
            window[0] = new MarketDepthWindow(contract, new WindowSettings(), true);
        });
        // the contract is attached on the event thread after the window is made
        SwingUtilities.invokeAndWait(() -> { });
        SwingUtilities.invokeAndWait(() -> { });
        // The book panel's entry must be the very contract object passed to the window.
        BookPanel book = window[0].getSubscription().getBookPanel();
        assertSame(contract, book.getEntry());
        // The quote line shows the session's Level2Window layout, the one the Market_Depth configuration page edits.
        assertSame(context.getSettings().marketDepthSettings().layout(),
            ((DeepBookWindow2) window[0].getSubscription()).getQuotePanel().getModel().getLayout());

        // Fills the display book directly with bids 10.00×300 and 9.99×500 and one ask 10.01×200.
        // A REQUEST_REFRESH to all observers then makes the window rebuild, and the empty task
        // after it lets any update queued on the event thread run before the row counts 2 and 1
        // are read.
        DeepRecord record = contract.getDeepRecord();
        record.getDisplayBook().getBids().addRowAt(0, new BookLevel(0, 10.00, 300, "A", false));
        record.getDisplayBook().getBids().addRowAt(1, new BookLevel(1, 9.99, 500, "B", false));
        record.getDisplayBook().getAsks().addRowAt(0, new BookLevel(2, 10.01, 200, "C", false));
        record.notifyObservers(RecObservable.Scope.ALL, DeepRecord.REQUEST_REFRESH);
        SwingUtilities.invokeAndWait(() -> { });
        try {
            assertEquals(2, book.getBidTable().getModel().getRowCount());
            assertEquals(1, book.getAskTable().getModel().getRowCount());

            // Buy with a bid row selected proposes an order for the window's contract.
            final Contract2[] ordered = new Contract2[1];
            final double[] price = new double[1];
            // The listener records the contract and price of the order Buy proposes instead of
            // placing it; canHandle returning true accepts every row.
            window[0].setListener(new OrderHandler() {
                public boolean canHandle(Contract2 row) { return true; }
                public void handle(Contract2 row, OrderCreator order) { ordered[0] = order.getContract(); price[0] = order.getPrice(); }
            });
            final DeepBookWindow2 frame = (DeepBookWindow2) window[0].getSubscription();
            final Selection[][] picked = new Selection[1][];
            // Selecting bid row 1, the 9.99 level, and reading the filtered selections both happen
            // on the event thread, so the provider sees the new selection.
            SwingUtilities.invokeAndWait(() -> {
                book.getBidTable().setRowSelectionInterval(1, 1);
                picked[0] = frame.getSelectionProvider().getFilteredSelections();
            });
            assertEquals(1, picked[0].length);
            assertTrue(picked[0][0] instanceof DeepBookSelection);
            assertEquals(9.99, ((DeepBookSelection) picked[0][0]).getPrice());
            // onBuy runs on the event thread and reaches the listener set above, which fills
            // ordered and price.
            SwingUtilities.invokeAndWait(frame::onBuy);
            assertSame(contract, ordered[0]);
            // at the selected level's price
            assertEquals(9.99, price[0]);
        } finally {
            SwingUtilities.invokeAndWait(() -> window[0].getSubscription().getFrame().dispose());
        }
    }

    /** Market depth asked again for a contract whose window is open brings that window forward; closing it lets a new one open. */
    @Test
    void aContractHasOneDepthWindowWhileItIsOpen() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final Contract2 contract = new Contract2();
        contract.setSymbol("MSFT");
        final MarketDepthWindow[] first = new MarketDepthWindow[1];
        SwingUtilities.invokeAndWait(() -> {
            context.start();
            first[0] = new MarketDepthWindow(contract, new WindowSettings(), true);
        });
        // A second request for the same contract; the registry must still list only the first
        // window.
        SwingUtilities.invokeAndWait(() -> new MarketDepthWindow(contract, new WindowSettings(), true));
        SwingUtilities.invokeAndWait(() -> { });
        // Equality with a singleton list also proves that the second request added no entry.
        assertEquals(Collections.singletonList(first[0]),
            context.getWindowRegistry().getWindows(IRestrictedWindow.Type.MARKET_DEPTH_WINDOW));
        // destroy(false) closes the first window, after which no depth window is registered, so a
        // new one could open.
        SwingUtilities.invokeAndWait(() -> ((DeepBookWindow2) first[0].getSubscription()).destroy(false));
        assertEquals(0, context.getWindowRegistry().getWindows(IRestrictedWindow.Type.MARKET_DEPTH_WINDOW).size());
    }

    /**
     * Depth-first search that checks a component before its children and returns the first
     * instance of type, or null if there is none.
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
     * Builds an execution report for a 100 fill at 9.99 from pipe-delimited text, using id for
     * both 11 and 37, the conid in 6008 and E plus the conid as exec id. It swaps the pipes for
     * the FIX separator and feeds the message to the logon handler as if received.
     */
    private static void fill(String id, int conid) {
        obtator.jconnection.FixLogonHandlers.getFactory().getHandler().onFixMessage(new obtator.jfix.FixMessage(("35=8|17=E" + conid
                + "|11=" + id + "|37=" + id + "|1=DU1|6008=" + conid + "|55=IBM|54=1|32=100|31=9.99|150=F|60=20240105-14:30:01|")
                .replace('|', obtator.jfix.FixMessage.SEPARATOR)));
    }

    /** The Portfolio tab lists the fills on the window's contract: that of the order bought there, not one on another contract; a window opened later lists the fills before it. */
    @Test
    void aFillOfAnOrderBoughtInTheWindowShowsInItsPortfolioTab() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        jsecdef.SecDef def = new jsecdef.SecDef();
        def.setConid(8314);
        def.setSymbol("IBM");
        def.setSecType(jfix.OrderType.STOCK);
        // The contract is made through the context's lookup from a stock SecDef carrying the same
        // conid the first fill later names.
        final Contract2 contract = context.getContractLookup().toContract(def);
        contract.setExchange("SMART");
        final MarketDepthWindow[] window = new MarketDepthWindow[1];
        SwingUtilities.invokeAndWait(() -> {
            context.start();
            window[0] = new MarketDepthWindow(contract, new WindowSettings(), true);
        });
        SwingUtilities.invokeAndWait(() -> { });
        SwingUtilities.invokeAndWait(() -> { });
        final DeepBookWindow2 frame = (DeepBookWindow2) window[0].getSubscription();
        // One bid level at 9.99 gives the bid table a row to select for Buy.
        contract.getDeepRecord().getDisplayBook().getBids().addRowAt(0, new BookLevel(0, 9.99, 500, "B", false));
        contract.getDeepRecord().notifyObservers(RecObservable.Scope.ALL, DeepRecord.REQUEST_REFRESH);
        SwingUtilities.invokeAndWait(() -> { });
        try {
            SwingUtilities.invokeAndWait(() -> {
                frame.getBookPanel().getBidTable().setRowSelectionInterval(0, 0);
                frame.onBuy();
            });
            // The first order in the session's book is the one Buy just made; its id goes into the
            // first fill, while the second fill names another conid and must not show here.
            String id = ((jclient.Order) context.getOrderBook().getAll().get(0)).id();
            fill(id, 8314);
            fill("99", 8315);
            SwingUtilities.invokeAndWait(() -> { });
            // The Portfolio tab is found by its title in the window's activity view, and its table
            // by a search under that tab.
            trader.common.activity.ActivityView pane = (trader.common.activity.ActivityView) find(frame.getFrame(), trader.common.activity.ActivityView.class);
            final javax.swing.JTable fills = (javax.swing.JTable) find(pane.getComponentAt(pane.indexOfTab(
                    trader.common.tag.TagConstants.PORTFOLIO_TITLE.getTitle())), javax.swing.JTable.class);
            // Only the fill on this window's conid counts: 1 row, not 2.
            SwingUtilities.invokeAndWait(() -> assertEquals(1, fills.getRowCount()));
            // a window opened after a fill lists it too: that of the other contract
            jsecdef.SecDef other = new jsecdef.SecDef();
            other.setConid(8315);
            other.setSymbol("IBM");
            other.setSecType(jfix.OrderType.STOCK);
            final Contract2 otherContract = context.getContractLookup().toContract(other);
            otherContract.setExchange("SMART");
            // A window opened now on conid 8315 must list fill "99", which arrived before it
            // existed.
            SwingUtilities.invokeAndWait(() -> window[0] = new MarketDepthWindow(otherContract, new WindowSettings(), true));
            SwingUtilities.invokeAndWait(() -> { });
            final DeepBookWindow2 later = (DeepBookWindow2) window[0].getSubscription();
            trader.common.activity.ActivityView laterPane = (trader.common.activity.ActivityView) find(later.getFrame(), trader.common.activity.ActivityView.class);
            final javax.swing.JTable laterFills = (javax.swing.JTable) find(laterPane.getComponentAt(laterPane.indexOfTab(
                    trader.common.tag.TagConstants.PORTFOLIO_TITLE.getTitle())), javax.swing.JTable.class);
            SwingUtilities.invokeAndWait(() -> {
                assertEquals(1, laterFills.getRowCount());
                later.getFrame().dispose();
            });
        } finally {
            SwingUtilities.invokeAndWait(() -> frame.getFrame().dispose());
        }
    }

    /** The Buttons panel's Cancel on a selected order never sent takes it out of the window's Orders tab and the session's orders. */
    @Test
    void cancelOnAnUnsentOrderTakesItOutOfTheWindowAndTheSessionsOrders() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final Contract2 contract = new Contract2();
        contract.setSymbol("IBM");
        contract.setExchange("SMART");
        final MarketDepthWindow[] window = new MarketDepthWindow[1];
        SwingUtilities.invokeAndWait(() -> {
            context.start();
            window[0] = new MarketDepthWindow(contract, new WindowSettings(), true);
        });
        SwingUtilities.invokeAndWait(() -> { });
        final DeepBookWindow2 frame = (DeepBookWindow2) window[0].getSubscription();
        try {
            // Buy with an empty book and no row selected still adds one unsent order to the
            // session's book.
            SwingUtilities.invokeAndWait(frame::onBuy);
            assertEquals(1, context.getOrderBook().getAll().size());
            SwingUtilities.invokeAndWait(() -> {
                frame.getOrders().getTable().setRowSelectionInterval(0, 0);
                javax.swing.AbstractButton cancel = null;
                // Cancel is found by its text among all JButtons of the frame, the last match
                // winning; if there is none, doClick on null throws and the test fails.
                for (java.awt.Component c : buttons(frame.getFrame(), new java.util.ArrayList<>()))
                    if ("Cancel".equals(((javax.swing.AbstractButton) c).getText()))
                        cancel = (javax.swing.AbstractButton) c;
                cancel.doClick();
            });
            assertEquals(0, context.getOrderBook().getAll().size());
            SwingUtilities.invokeAndWait(() -> assertEquals(0, frame.getOrders().getTable().getRowCount()));
        } finally {
            SwingUtilities.invokeAndWait(() -> frame.getFrame().dispose());
        }
    }

    /**
     * Adds every JButton in the tree, depth first, to found and returns that same list.
     */
    private static java.util.List<java.awt.Component> buttons(java.awt.Component c, java.util.List<java.awt.Component> found) {
        if (c instanceof javax.swing.JButton)
            found.add(c);
        if (c instanceof java.awt.Container)
            for (java.awt.Component child : ((java.awt.Container) c).getComponents())
                buttons(child, found);
        return found;
    }
}
