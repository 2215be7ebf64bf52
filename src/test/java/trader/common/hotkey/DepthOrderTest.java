package trader.common.hotkey;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.AppContextTest;
import jclient.Contract2;
import jclient.DeepRecord;
import jclient.Order;
import jclient.OrderCreator;
import jclient.RecObservable;

import lannovio.BookLevel;
import lannovio.BookPanel;
import lannovio.DeepBookWindow2;
import lannovio.MarketDepthWindow;

import org.junit.jupiter.api.Test;

import trader.common.WindowSettings;
import trader.order.SubmitMode;

class DepthOrderTest {

    @Test
    void buyOnADepthRowPlacesTheOrderWithTheSessionsOrders() throws Exception {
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
        final BookPanel book = window[0].getSubscription().getBookPanel();
        DeepRecord record = contract.getDeepRecord();
        record.getDisplayBook().getBids().addRowAt(0, new BookLevel(0, 10.00, 300, "A", false));
        record.getDisplayBook().getBids().addRowAt(1, new BookLevel(1, 9.99, 500, "B", false));
        record.notifyObservers(RecObservable.Scope.ALL, DeepRecord.REQUEST_REFRESH);
        SwingUtilities.invokeAndWait(() -> { });
        final DeepBookWindow2 frame = (DeepBookWindow2) window[0].getSubscription();
        try {
            SwingUtilities.invokeAndWait(() -> {
                book.getBidTable().setRowSelectionInterval(1, 1);
                frame.onBuy();
            });
            List orders = context.getOrderBook().getAll();
            assertEquals(1, orders.size());
            Order order = (Order) orders.get(0);
            assertSame(contract, order.getContract());
            assertEquals(jfix.CharUtils.BUY, order.getSide());
        } finally {
            SwingUtilities.invokeAndWait(() -> frame.getFrame().dispose());
        }
    }

    @Test
    void aCreatorThatGivesOnlyASizeAsTheDepthWindowsDoesOrdersThatSize() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final Order[] order = new Order[1];
        SwingUtilities.invokeAndWait(() -> {
            context.start();
            Contract2 contract = new Contract2();
            contract.setSymbol("IBM");
            OrderCreator creator = new OrderCreator(null);
            creator.setSize(500);
            order[0] = context.getOrderService().submit(contract, creator, null, SubmitMode.NORMAL);
            AppContext.getMainFrame().dispose();
        });
        assertEquals(500, order[0].getQuantity());
    }
}
