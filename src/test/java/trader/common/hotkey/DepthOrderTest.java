package trader.common.hotkey;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;

import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTable;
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

import obtator.jconnection.Session;

import org.junit.jupiter.api.Test;

import trader.common.WindowSettings;
import trader.common.tag.TagConstants;
import trader.order.SubmitMode;

class DepthOrderTest {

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

    private static AbstractButton button(Component c, String text) {
        if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()))
            return (AbstractButton) c;
        if (c instanceof Container)
            for (Component child : ((Container) c).getComponents()) {
                AbstractButton found = button(child, text);
                if (found != null)
                    return found;
            }
        return null;
    }

    @Test
    void anOrderBoughtInTheDepthWindowIsListedInItsOrdersTabAndTransmitThereSendsIt() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final String[] sent = new String[1];
        context.connection = new jconnection.Connection(new Session(null, "user", null) {
            public boolean sendMessage(String fields) {
                sent[0] = fields;
                return true;
            }
        });
        final Contract2 contract = new Contract2();
        contract.setSymbol("IBM");
        contract.setExchange("SMART");
        final MarketDepthWindow[] window = new MarketDepthWindow[1];
        SwingUtilities.invokeAndWait(() -> {
            context.start();
            window[0] = new MarketDepthWindow(contract, new WindowSettings(), true);
        });
        SwingUtilities.invokeAndWait(() -> { });
        SwingUtilities.invokeAndWait(() -> { });
        final BookPanel book = window[0].getSubscription().getBookPanel();
        contract.getDeepRecord().getDisplayBook().getBids().addRowAt(0, new BookLevel(0, 9.99, 500, "B", false));
        contract.getDeepRecord().notifyObservers(RecObservable.Scope.ALL, DeepRecord.REQUEST_REFRESH);
        SwingUtilities.invokeAndWait(() -> { });
        final DeepBookWindow2 frame = (DeepBookWindow2) window[0].getSubscription();
        final JTable orders = frame.getOrders().getTable();
        try {
            SwingUtilities.invokeAndWait(() -> {
                book.getBidTable().setRowSelectionInterval(0, 0);
                frame.onBuy();
            });
            Order order = (Order) context.getOrderBook().getAll().get(0);
            assertEquals(1, orders.getRowCount());
            // the tab shows the window's main layout's order columns; the first, Action, shows the order's side
            assertSame(context.getSettings().marketDepthSettings().layout(), frame.getOrders().getModel().getLayout());
            SwingUtilities.invokeAndWait(() -> assertEquals("BUY",
                    ((javax.swing.JLabel) orders.prepareRenderer(orders.getCellRenderer(0, 0), 0, 0)).getText()));
            // an order column the layout gains shows in the tab's header as in its rows
            SwingUtilities.invokeAndWait(() -> {
                jcolumn.Layout layout = frame.getOrders().getModel().getLayout();
                layout.getOrderColumns().addColumn(norrivio.attribs.OrderRef.INSTANCE.getColumnId());
                layout.notifyChanged();
                assertEquals(orders.getModel().getColumnCount(), orders.getColumnCount());
            });
            SwingUtilities.invokeAndWait(() -> {
                // a click on the order row leaves the selection to its table alone
                book.getBidTable().clearSelection();
                orders.setRowSelectionInterval(0, 0);
                button(frame.getFrame(), TagConstants.TRANSMIT.getText()).doClick();
            });
            assertTrue(order.isTransmitted());
            assertTrue(sent[0].contains("\u000155=IBM\u0001") && sent[0].contains("\u000154=1\u0001")
                    && sent[0].contains("\u000140=2\u0001"), sent[0]);
            // the window's log tells that the order now waits for its submission, and writes no fill for it
            String log = ((trader.common.log.LogView) frame.getLog().getComponent()).getTextArea().getText();
            String[] lines = log.trim().split("\n");
            assertTrue(lines[lines.length - 1].contains(jfix.FixOrderState.PENDING_SUBMIT.describe(order) + " "), log);
            assertFalse(log.contains(TagConstants.BOUGHT.toString()), log);
        } finally {
            SwingUtilities.invokeAndWait(() -> frame.getFrame().dispose());
        }
    }

    @Test
    void anUnsentOrderCancelledInTheDepthWindowLeavesTheSessionsOrders() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final DeepBookWindow2 frame = openWindow(context, ibm(), 9.99);
        feature.messages.Messages.CONFIRM_CANCEL_ORDERS_FOR_CONTRACT_DESC.setEnabled(false);
        try {
            SwingUtilities.invokeAndWait(() -> {
                frame.getBookPanel().getBidTable().setRowSelectionInterval(0, 0);
                frame.onBuy();
            });
            assertEquals(1, context.getOrderBook().getAll().size());
            SwingUtilities.invokeAndWait(() -> frame.onCancelAll());
            SwingUtilities.invokeAndWait(() -> { });
            // a reopened window lists the session's orders again, so the cancelled one must be gone there too
            assertEquals(0, frame.getOrders().getTable().getRowCount());
            assertEquals(0, context.getOrderBook().getAll().size());
        } finally {
            feature.messages.Messages.CONFIRM_CANCEL_ORDERS_FOR_CONTRACT_DESC.setEnabled(true);
            SwingUtilities.invokeAndWait(() -> frame.getFrame().dispose());
        }
    }

    @Test
    void theCancelAllHotkeyPressedInADepthWindowCancelsItsOrders() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final DeepBookWindow2 frame = openWindow(context, ibm(), 9.99);
        try {
            SwingUtilities.invokeAndWait(() -> {
                frame.getBookPanel().getBidTable().setRowSelectionInterval(0, 0);
                frame.onBuy();
            });
            assertEquals(1, context.getOrderBook().getAll().size());
            SwingUtilities.invokeAndWait(() -> {
                try {
                    new pelbetec.CancelAllOrdersAction().execute(context, frame.getBookPanel().getBidTable());
                } catch (pelbetec.InsufficientDataException e) {
                    throw new AssertionError(e);
                }
            });
            SwingUtilities.invokeAndWait(() -> { });
            assertEquals(0, context.getOrderBook().getAll().size());
        } finally {
            SwingUtilities.invokeAndWait(() -> frame.getFrame().dispose());
        }
    }

    /** A depth window on an IBM contract whose book holds one bid level (none when price is 0). */
    private static DeepBookWindow2 openWindow(AppContext context, Contract2 contract, double price) throws Exception {
        final MarketDepthWindow[] window = new MarketDepthWindow[1];
        SwingUtilities.invokeAndWait(() -> {
            context.start();
            window[0] = new MarketDepthWindow(contract, new WindowSettings(), true);
        });
        SwingUtilities.invokeAndWait(() -> { });
        SwingUtilities.invokeAndWait(() -> { });
        if (price != 0) {
            contract.getDeepRecord().getDisplayBook().getBids().addRowAt(0, new BookLevel(0, price, 500, "B", false));
            contract.getDeepRecord().notifyObservers(RecObservable.Scope.ALL, DeepRecord.REQUEST_REFRESH);
            SwingUtilities.invokeAndWait(() -> { });
        }
        return (DeepBookWindow2) window[0].getSubscription();
    }

    private static Contract2 ibm() {
        Contract2 contract = new Contract2();
        contract.setSymbol("IBM");
        contract.setExchange("SMART");
        return contract;
    }

    @Test
    void anOrderBoughtInAShownDepthWindowGrowsItsOrdersPaneToShowItsRow() throws Exception {
        final DeepBookWindow2 frame = openWindow(AppContextTest.freshContext(), ibm(), 9.99);
        final JTable orders = frame.getOrders().getTable();
        try {
            SwingUtilities.invokeAndWait(() -> frame.getFrame().setVisible(true));
            SwingUtilities.invokeAndWait(() -> { });
            assertTrue(orders.getParent().getHeight() < orders.getRowHeight());
            SwingUtilities.invokeAndWait(() -> {
                frame.getBookPanel().getBidTable().setRowSelectionInterval(0, 0);
                frame.onBuy();
            });
            SwingUtilities.invokeAndWait(() -> { });
            assertEquals(1, orders.getRowCount());
            assertTrue(orders.getParent().getHeight() >= orders.getRowHeight(), "rows shown: " + orders.getParent().getHeight());
        } finally {
            SwingUtilities.invokeAndWait(() -> frame.getFrame().dispose());
        }
    }

    @Test
    void buyInTheButtonsPanelOfADepthWindowWithAnEmptyBookBuysItsContract() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final Contract2 contract = ibm();
        final DeepBookWindow2 frame = openWindow(context, contract, 0);
        try {
            SwingUtilities.invokeAndWait(() -> {
                Component buttons = SwingUtilities.getAncestorOfClass(trader.common.buttons.ButtonsPanel.class,
                        button(frame.getFrame(), TagConstants.TRANSMIT.getText()));
                button(buttons, TagConstants.BUY.getText()).doClick();
            });
            List orders = context.getOrderBook().getAll();
            assertEquals(1, orders.size());
            assertSame(contract, ((Order) orders.get(0)).getContract());
            assertEquals(jfix.CharUtils.BUY, ((Order) orders.get(0)).getSide());
        } finally {
            SwingUtilities.invokeAndWait(() -> frame.getFrame().dispose());
        }
    }
}
