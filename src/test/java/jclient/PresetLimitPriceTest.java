/*
 * Checks how a Buy pressed in a ticker row's menu prices its order from the root order preset.
 * Each test starts a logged-in context whose connection writes to a recording session, adds a page
 * with an IBM row, and sets the root preset. It then answers the row's definition request, quotes
 * the row at 94/96, and opens the menu with a simulated right press. The order is taken from the
 * page's order row, and the windows are disposed after each test.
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
import belvalio.PriceTypeQuantityUnit;
import belvalio.ShowOrderType;

import jcolumn.TradingLayoutType;

import obtator.jconnection.FixLogonHandlers;
import obtator.jfix.FixMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import trader.order.Unit;
import trader.tab.TabIndexStrategy;

/** A Buy on a ticker row prices its order from the row's preset: its primary price type over the row's quote, or its own prices. */
class PresetLimitPriceTest {

    /**
     * Collects the FIX text the connection sends. answerAndQuote builds its answer from this text,
     * and the stop-limit test searches it for the transmitted tags.
     */
    private final FixSubmitTest.RecordingSession session = new FixSubmitTest.RecordingSession();
    /**
     * Set by startWithIbmRow and read by the menu and quote helpers.
     */
    private AccountInfo page;

    @Test
    void aBuyOfABidBasedPresetIsPricedAtTheRowsBidPlusTheOffset() throws Exception {
        final AppContext context = startWithIbmRow();
        // the root preset, as Configuration > Order_presets stores it: a limit at the bid plus 0.05
        context.getOrderDefaultSet().getRootLink().getOrderDefault().getPrimaryOrder()
                .setPrimaryPriceType(new PriceTypeQuantityUnit(PriceType.BID, 0.05, Unit.AMOUNT));
        answerAndQuote();

        // 94 bid plus the preset's 0.05 offset gives 94.05.
        assertEquals(94.05, buyFromTickerMenu().getLimitPrice(), 1e-9);
    }

    /** A stop preset's own stop and limit prices, set on its page, are the Buy's (as an order ticket's, PriceDefaults.applyTo). */
    @Test
    void aBuyOfAStopPresetTakesThePresetsOwnPrices() throws Exception {
        final AppContext context = startWithIbmRow();
        belvalio.OrderDefault root = context.getOrderDefaultSet().getRootLink().getOrderDefault();
        // With a STOP preset, its own prices are used and no quote is taken: stop 90.5, limit
        // 91.5.
        root.setOrderType(jibtypes.OrderType.STOP);
        root.setStopPrice(90.5);
        root.setLimitPrice(91.5);
        answerAndQuote();

        Order order = buyFromTickerMenu();
        assertEquals(90.5, order.getStopPrice(), 1e-9);
        assertEquals(91.5, order.getLimitPrice(), 1e-9);
    }

    /** A preset of a type beyond market, limit and stop keeps its type: its transmit sends the type's FIX code and its stop price. */
    @Test
    void aBuyOfAStopLimitPresetIsSentAsAStopLimit() throws Exception {
        final AppContext context = startWithIbmRow();
        belvalio.OrderDefault root = context.getOrderDefaultSet().getRootLink().getOrderDefault();
        root.setOrderType(jibtypes.OrderType.STOP_LIMIT);
        root.setStopPrice(90.5);
        root.setLimitPrice(91.5);
        answerAndQuote();

        Order order = buyFromTickerMenu();
        assertEquals(jibtypes.OrderType.STOP_LIMIT, order.getOrderType());
        // Transmitting the order writes the order message into session.sent.
        context.getOrderService().transmit(order);
        String sep = String.valueOf(FixMessage.SEPARATOR);
        // The separators on both sides keep the check from matching the text inside a longer
        // value. The sent text is used as the failure message.
        assertTrue(session.sent.contains(sep + "40=4" + sep) && session.sent.contains(sep + "99=90.5" + sep), session.sent);
    }

    /**
     * The recording connection is set before start, so every request from the new IBM row reaches
     * session.sent.
     */
    private AppContext startWithIbmRow() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        // Replaces the context's connection with one writing to the recording session.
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
            // Naming IBM as the row's underlying sends the definition request that answerAndQuote
            // later answers.
            page.getUnderlyingModel().setUnderlying("IBM", page.getRow(0));
        });
        return context;
    }

    /** Answers the row's definition request and quotes it at 94 / 96. */
    private void answerAndQuote() throws Exception {
        // Takes the recorded request, changes its 35=U to 35=d, appends exchange SMART and conid
        // 8314, and feeds the result to the logon handler as the server's answer.
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(session.sent.replace("35=U", "35=d") + "207=SMART"
                + FixMessage.SEPARATOR + "6008=8314" + FixMessage.SEPARATOR));
        SwingUtilities.invokeAndWait(() -> {
            // The quote is set on the event thread, after the answer has given the row its
            // snapshot.
            MarketData md = page.getRow(0).getSnapshot().getMarketData();
            md.setBidPrice(94);
            md.setAskPrice(96);
        });
    }

    /** Presses the Buy button above the IBM row's ticker menu, as the user does; the new order. */
    private Order buyFromTickerMenu() throws Exception {
        // The right press runs in its own invokeAndWait, so the popup windows exist before the
        // next block searches them.
        SwingUtilities.invokeAndWait(() -> {
            CustomTable table = page.getTable();
            Rectangle cell = table.getCellRect(0, 0, true);
            table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                    InputEvent.BUTTON3_DOWN_MASK, cell.x + 5, cell.y + cell.height / 2, 1, true, MouseEvent.BUTTON3));
        });
        final Order[] added = new Order[1];
        SwingUtilities.invokeAndWait(() -> {
            AbstractButton buy = null;
            // The Buy button is looked for only in showing JWindows owned by the main frame.
            for (Window w : Window.getWindows())
                if (buy == null && w instanceof JWindow && w.isShowing() && w.getOwner() == AppContext.getMainFrame())
                    buy = button(w, "Buy");
            assertNotNull(buy, "no Buy button");
            buy.doClick();
            // Closes the menu after the click.
            MenuSelectionManager.defaultManager().clearSelectedPath();
            // If several rows hold orders, the last one wins.
            for (int i = 0; i < page.getRowCount(); i++)
                if (page.getRow(i).getOrder() != null)
                    added[0] = page.getRow(i).getOrder();
        });
        assertNotNull(added[0], "no order row");
        return added[0];
    }

    /**
     * Searches depth-first in component order and returns the first button whose text equals text,
     * or null if none matches.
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
     * Disposes every displayable window after each test, so menus and frames do not carry over
     * into the next test.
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
