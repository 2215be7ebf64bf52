/*
 * Checks the size rules of each quantity type on their own, then an order row in the page UI where
 * Cash_Amount is chosen and 10000 is typed. The UI part starts a logged-in context on a recording
 * session, adds an IBM row, answers its definition request, quotes it, and presses Buy in the
 * ticker menu. It then sets the row's type and value columns directly and reads the resulting
 * order.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.JWindow;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import belvalio.MainContent;
import belvalio.ShowOrderType;


import jcolumn.TradingLayoutType;

import obtator.jconnection.FixLogonHandlers;
import obtator.jfix.FixMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import jcolumn.quantity.QuantityType;
import jcolumn.quantity.QuantityTypeColumn;
import jcolumn.quantity.QuantityValueColumn;

import trader.common.data.table.OrderRow;
import trader.tab.TabIndexStrategy;

/** An order row's size given by type (columns 3160 and 3170): the type's rule works the size out of the value typed. */
class QuantityByTypeTest {
    /**
     * Records the FIX text sent, so the IBM definition request can be answered from it.
     */
    private final FixSubmitTest.RecordingSession session = new FixSubmitTest.RecordingSession();
    /**
     * The page built by the UI test; it is a field so that all of that test's event-thread blocks
     * can reach it.
     */
    private AccountInfo page;

    @Test
    void eachTypeWorksTheSizeAndTheValueOut() {
        // value of one contract 250, account value 100000, position 400
        assertEquals(7, QuantityType.DEFAULT.calculateSize(7, 0, 0, 0, 0, 250));
        // 9999 / 250 = 39.996, and the result is 39, so the size is truncated, not rounded.
        assertEquals(39, QuantityType.CASH_AMOUNT.calculateSize(9999, 0, 0, 100000, 400, 250));
        // 5% of 100000 is 5000, and 5000 / 250 = 20.
        assertEquals(20, QuantityType.ACCOUNT_PERCENT.calculateSize(5, 0, 0, 100000, 400, 250));
        // 25% of a -400 position gives 100, so the position's size is used without its sign.
        assertEquals(100, QuantityType.POSITION_PERCENT.calculateSize(25, 0, 0, 100000, -400, 250));
        // nothing to size by: no value per contract, no position
        assertEquals(0, QuantityType.CASH_AMOUNT.calculateSize(10000, 0, 0, 100000, 400, Double.MAX_VALUE));
        assertEquals(0, QuantityType.POSITION_PERCENT.calculateSize(25, 0, 0, 100000, Double.MAX_VALUE, 250));

        // 39 contracts × 250 = 9750.
        assertEquals(9750.0, QuantityType.CASH_AMOUNT.calculateAmount(39, 0, 0, 100000, 400, 250), 1e-9);
        // 20 × 250 = 5000, which is 5% of 100000.
        assertEquals(5.0, QuantityType.ACCOUNT_PERCENT.calculateAmount(20, 0, 0, 100000, 400, 250), 1e-9);
        // 100 of a 400 position is 25%.
        assertEquals(25.0, QuantityType.POSITION_PERCENT.calculateAmount(100, 0, 0, 100000, 400, 250), 1e-9);
        // An unset account value of MAX_VALUE gives MAX_VALUE back instead of a percentage.
        assertEquals(Double.MAX_VALUE, QuantityType.ACCOUNT_PERCENT.calculateAmount(20, 0, 0, Double.MAX_VALUE, 400, 250));
        // A zero position gives MAX_VALUE instead of a division by zero.
        assertEquals(Double.MAX_VALUE, QuantityType.POSITION_PERCENT.calculateAmount(100, 0, 0, 100000, 0, 250));
    }

    @Test
    void aCashAmountTypedOnAnOrderRowSizesItsOrder() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        // The recording connection is set before start, so the IBM row's definition request
        // reaches session.sent.
        context.connection = new jconnection.Connection(session);
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            context.start();
            new WelcomeHandler().onReady();
            page = AccountInfo.create("Page1", "", "", 0, TradingLayoutType.loadLayout(null), false,
                    ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
            context.getPageManager().addPage(page, AppContext.getMainFrame(), new MainContent(), TabIndexStrategy.DEFAULT);
            AppContext.getMainFrame().setSize(600, 400);
            AppContext.getMainFrame().validate();
            page.insertRows(0, "", true);
            page.getUnderlyingModel().setUnderlying("IBM", page.getRow(0));
        });
        // Changes the recorded 35=U request to 35=d, appends SMART and conid 8314, and feeds it to
        // the handler as the server's answer.
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(session.sent.replace("35=U", "35=d") + "207=SMART"
                + FixMessage.SEPARATOR + "6008=8314" + FixMessage.SEPARATOR));
        SwingUtilities.invokeAndWait(() -> {
            MarketData md = page.getRow(0).getSnapshot().getMarketData();
            md.setBidPrice(94);
            md.setAskPrice(96);
            // The cash sizing is checked against the last price. At the bid of 94 it would be 106
            // shares, and at the ask of 96 it would be 104.
            md.setLastPrice(95);
        });
        final OrderRow[] row = new OrderRow[1];
        SwingUtilities.invokeAndWait(() -> {
            CustomTable table = page.getTable();
            Rectangle cell = table.getCellRect(0, 0, true);
            // A right press on row 0 opens its ticker menu, which the next block searches for Buy.
            table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                    InputEvent.BUTTON3_DOWN_MASK, cell.x + 5, cell.y + cell.height / 2, 1, true, MouseEvent.BUTTON3));
        });
        SwingUtilities.invokeAndWait(() -> {
            AbstractButton buy = null;
            for (Window w : Window.getWindows())
                if (buy == null && w instanceof JWindow && w.isShowing() && w.getOwner() == AppContext.getMainFrame())
                    buy = button(w, "Buy");
            assertNotNull(buy, "no Buy button");
            buy.doClick();
            MenuSelectionManager.defaultManager().clearSelectedPath();
            // The last OrderRow on the page is the one created by the Buy.
            for (int i = 0; i < page.getRowCount(); i++)
                if (page.getRow(i) instanceof OrderRow)
                    row[0] = (OrderRow) page.getRow(i);
            assertNotNull(row[0], "no order row");
            // the user picks Cash_Amount in 3160, then types 10000 in 3170
            new QuantityTypeColumn().onValueSet(null, row[0], QuantityType.CASH_AMOUNT);
            new QuantityValueColumn().onValueSet(null, row[0], "10000");
        });
        // The row's getContract returns the Order whose size is checked.
        Order order = row[0].getContract();
        // 10000 at 95 a share: 105 shares
        assertEquals(105, order.getQuantity());
        // The row keeps the chosen type and is marked as entered by the user.
        assertEquals(QuantityType.CASH_AMOUNT, row[0].getQuantityType());
        assertTrue(row[0].isUserEntered());
        // text that is no amount leaves the amount typed before
        SwingUtilities.invokeAndWait(() -> new QuantityValueColumn().onValueSet(null, row[0], "abc"));
        // The amount stays at 10000 after "abc".
        assertEquals(10000, row[0].getQuantityValue(), 1e-9);
    }

    /**
     * Searches depth-first in component order and returns the first button with matching text, or
     * null if none matches.
     */
    private static AbstractButton button(java.awt.Container container, String text) {
        for (java.awt.Component c : container.getComponents()) {
            if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()))
                return (AbstractButton) c;
            AbstractButton inner = c instanceof java.awt.Container ? button((java.awt.Container) c, text) : null;
            if (inner != null)
                return inner;
        }
        return null;
    }

    /**
     * Disposes every displayable window, including the popup and main frame, after each test.
     */
    @AfterEach
    void closeWindows() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows())
                if (w.isDisplayable())
                    w.dispose();
        });
    }
}
