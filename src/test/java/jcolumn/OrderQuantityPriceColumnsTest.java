package jcolumn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JTextField;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import belvalio.MainContent;
import belvalio.ShowOrderType;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.AppContextTest;
import jclient.CustomTable;
import jclient.Order;
import jclient.RowContext;
import jclient.WelcomeHandler;

import obtator.jconnection.FixLogonHandlers;
import obtator.jconnection.Session;
import obtator.jfix.FixMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import trader.tab.TabIndexStrategy;

/** The Default layout's quantity (3180) and limit price (3220) cells on a page's order row: what is typed in them is what the transmit sends. */
class OrderQuantityPriceColumnsTest {
    private static final char SOH = FixMessage.SEPARATOR;

    private String sent;
    private AppContext context;
    private AccountInfo page;

    private void onEdt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    @AfterEach
    void closeWindows() throws Exception {
        onEdt(new Runnable() {
            public void run() {
                Window[] windows = Window.getWindows();
                // the list keeps disposed windows until they are collected: disposing one again reruns its close under whatever session is current
                for (int i = 0; i < windows.length; i++)
                    if (windows[i].isDisplayable())
                        windows[i].dispose();
            }
        });
    }

    /** A page with an IBM row from the server's definition, and the order row its Buy button adds. */
    private RowContext orderRowOnAPage() throws Exception {
        closeWindows();
        context = AppContextTest.freshContext();
        context.connection = new jconnection.Connection(new Session(null, "user", null) {
            public boolean sendMessage(String fields) {
                sent = fields;
                return true;
            }
        });
        onEdt(new Runnable() {
            public void run() {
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
            }
        });
        FixLogonHandlers.getFactory().getHandler().onFixMessage(
                new FixMessage(sent.replace("35=U", "35=d") + "207=SMART" + SOH + "6008=8314" + SOH));
        final RowContext[] added = new RowContext[1];
        onEdt(new Runnable() {
            public void run() {
                CustomTable table = page.getTable();
                Rectangle cell = table.getCellRect(0, 0, true);
                table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                        InputEvent.BUTTON3_DOWN_MASK, cell.x + 5, cell.y + cell.height / 2, 1, true, MouseEvent.BUTTON3));
            }
        });
        onEdt(new Runnable() {
            public void run() {
                Window[] windows = Window.getWindows();
                javax.swing.AbstractButton buy = null;
                for (int i = 0; i < windows.length && buy == null; i++)
                    if (windows[i] instanceof javax.swing.JWindow && windows[i].isShowing())
                        buy = button(windows[i], "Buy");
                buy.doClick();
                MenuSelectionManager.defaultManager().clearSelectedPath();
                for (int i = 0; i < page.getRowCount(); i++)
                    if (page.getRow(i).getOrder() != null)
                        added[0] = page.getRow(i);
                Layout layout = page.getLayout();
                layout.setAppContext(context);
                layout.notifyChanged();
            }
        });
        assertNotNull(added[0], "no order row");
        return added[0];
    }

    private static javax.swing.AbstractButton button(java.awt.Container container, String text) {
        for (int i = 0; i < container.getComponentCount(); i++) {
            java.awt.Component c = container.getComponent(i);
            if (c instanceof javax.swing.AbstractButton && text.equals(((javax.swing.AbstractButton) c).getText()))
                return (javax.swing.AbstractButton) c;
            javax.swing.AbstractButton inner = c instanceof java.awt.Container ? button((java.awt.Container) c, text) : null;
            if (inner != null)
                return inner;
        }
        return null;
    }

    /** The text the order row's cell of the column shows. */
    private String shown(RowContext orderRow, int id) {
        CustomTable table = page.getTable();
        int row = page.rowIndexOf(orderRow), column = page.getLayout().getOrderColumns().indexOfId(id);
        return ((javax.swing.JLabel) table.prepareRenderer(table.getCellRenderer(row, column), row, column)).getText();
    }

    /** Types the text into the order row's cell of the column, as the user edits it, and answers what the cell then shows. */
    private String edit(RowContext orderRow, int id, String text) {
        CustomTable table = page.getTable();
        int row = page.rowIndexOf(orderRow), column = page.getLayout().getOrderColumns().indexOfId(id);
        assertTrue(column >= 0 && column < table.getColumnCount(), id + " is not a cell of the order row");
        assertTrue(table.editCellAt(row, column), id + " does not edit");
        ((JTextField) table.getEditorComponent()).setText(text);
        table.getCellEditor().stopCellEditing();
        return shown(orderRow, id);
    }

    @Test
    void theDefaultLayoutsQuantityAndLimitPriceCellsSetWhatTheTransmitSends() throws Exception {
        final RowContext orderRow = orderRowOnAPage();
        Order order = orderRow.getOrder();
        onEdt(new Runnable() {
            public void run() {
                assertEquals("150", edit(orderRow, 3180, "150"));
                assertEquals(101.5, Double.parseDouble(edit(orderRow, 3220, "101.50")), 1e-9);
            }
        });
        assertEquals(150, order.getQuantity());
        context.getOrderService().transmit(order);
        assertTrue(sent.contains(SOH + "38=150" + SOH) && sent.contains(SOH + "44=101.5" + SOH), sent);
    }

    /** The text the order row's cell of the column opens its editor at. */
    private String opened(RowContext orderRow, int id) {
        CustomTable table = page.getTable();
        int row = page.rowIndexOf(orderRow), column = page.getLayout().getOrderColumns().indexOfId(id);
        assertTrue(table.editCellAt(row, column), id + " does not edit");
        String text = ((JTextField) table.getEditorComponent()).getText();
        table.getCellEditor().cancelCellEditing();
        return text;
    }

    @Test
    void theQuantityAndPriceEditorsOpenAtTheOrdersSizeAndPrice() throws Exception {
        final RowContext orderRow = orderRowOnAPage();
        onEdt(new Runnable() {
            public void run() {
                orderRow.getOrder().setQuantity(100);
                orderRow.getOrder().setLimitPrice(120.5);
                assertEquals("100", opened(orderRow, 3180));
                assertEquals("120.5", opened(orderRow, 3220));
            }
        });
    }

    @Test
    void aWorkingOrdersNewPriceGoesAgainAtItsTransmit() throws Exception {
        final RowContext orderRow = orderRowOnAPage();
        final Order order = orderRow.getOrder();
        onEdt(new Runnable() {
            public void run() {
                edit(orderRow, 3180, "10");
                edit(orderRow, 3220, "95.5");
            }
        });
        context.getOrderService().transmit(order);
        FixLogonHandlers.getFactory().getHandler().onFixMessage(
                new FixMessage(("35=8|11=" + order.id() + "|37=1|17=P1|150=0|39=0|14=0|").replace('|', SOH)));
        onEdt(new Runnable() {
            public void run() {
                edit(orderRow, 3220, "96");
            }
        });
        assertTrue(order.canTransmit(false), "the new price waits for its Transmit");
        context.getOrderService().transmit(order);
        assertTrue((SOH + sent).contains(SOH + "11=" + order.id() + SOH) && sent.contains(SOH + "44=96.0" + SOH), sent);
        // sent again as a modify: the order keeps its state and its Transmit cell goes blank
        assertEquals(jfix.FixOrderState.NEW, order.getState());
        assertTrue(!order.canTransmit(false), "the Transmit cell shows after the new price went");
    }
}
