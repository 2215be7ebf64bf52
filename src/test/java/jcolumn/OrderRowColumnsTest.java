package jcolumn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import belvalio.MainContent;
import belvalio.ShowOrderType;

import feature.messages.MessageSettings;
import feature.messages.Messages;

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

/**
 * The order columns of a page's order row: the cells show the order and what is typed or chosen in them is what
 * the transmit sends; the Transmit and Cancel cells send the order and cancel it.
 */
class OrderRowColumnsTest {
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

    /**
     * A page with an IBM row from the server's definition, and the order row its Buy button adds; the order columns
     * of the ids go first, at places the table shows (an order column takes a ticker column's place).
     */
    private RowContext orderRowOnAPage(final int... ids) throws Exception {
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
        // the root preset's size, as the saved settings keep it
        belvalio.OrderDefault preset = context.getOrderDefaultSet().getRootLink().getOrderDefault();
        for (String field : new String[] { "m_defaultSize", "m_quantitySet" }) {
            java.lang.reflect.Field f = belvalio.OrderDefault.class.getDeclaredField(field);
            f.setAccessible(true);
            f.set(preset, field.equals("m_defaultSize") ? (Object) 200 : (Object) true);
        }
        // a limit preset as the Order_presets page saves it, with a price type (one without gives a market order)
        preset.getPrimaryOrder().setPrimaryPriceType(new belvalio.PriceTypeQuantityUnit(jclient.PriceType.BID, 0, null));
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
                for (int i = 0; i < ids.length; i++)
                    layout.getOrderColumns().insertColumn(ids[i]);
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

    private int column(int id) {
        return page.getLayout().getOrderColumns().indexOfId(id);
    }

    /** The text the order row's cell of the column shows. */
    private String shown(RowContext orderRow, int id) {
        CustomTable table = page.getTable();
        int row = page.rowIndexOf(orderRow);
        return ((javax.swing.JLabel) table.prepareRenderer(table.getCellRenderer(row, column(id)), row, column(id))).getText();
    }

    /** Types the text into the order row's cell of the column, as the user edits it, and answers what the cell then shows. */
    private String edit(RowContext orderRow, int id, String text) {
        CustomTable table = page.getTable();
        assertTrue(column(id) >= 0 && column(id) < table.getColumnCount(), id + " is not a cell of the order row");
        assertTrue(table.editCellAt(page.rowIndexOf(orderRow), column(id)), id + " does not edit");
        ((JTextField) table.getEditorComponent()).setText(text);
        table.getCellEditor().stopCellEditing();
        return shown(orderRow, id);
    }

    /** Chooses the type in the row's Type cell (3210), as the user picks it from the combo; the text the cell shows then. */
    private String choose(RowContext orderRow, String type) {
        assertTrue(page.getTable().editCellAt(page.rowIndexOf(orderRow), column(3210)), "the Type cell does not edit");
        // choosing an item ends the edit, as a click in the open list does
        ((JComboBox) page.getTable().getEditorComponent()).setSelectedItem(jibtypes.OrderType.fromName(type));
        return shown(orderRow, 3210);
    }

    /** The server's answer that the order works. */
    private static void working(Order order) {
        FixLogonHandlers.getFactory().getHandler().onFixMessage(
                new FixMessage(("35=8|11=" + order.id() + "|37=1|17=P1|150=0|39=0|14=0|").replace('|', SOH)));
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

    @Test
    void theFxSideOfAStockOrderRowIsNone() throws Exception {
        assertNull(new FxSideColumn().getValue(orderRowOnAPage()));
    }

    @Test
    void aBlankedLimitPriceIsMissingAndTheOrderKeepsIt() throws Exception {
        final RowContext orderRow = orderRowOnAPage();
        onEdt(() -> edit(orderRow, 3220, "101.50"));
        // the cell's message is a modal dialog: the edit runs apart, and the dialog is closed once it shows
        SwingUtilities.invokeLater(() -> edit(orderRow, 3220, ""));
        final String[] message = new String[1];
        for (int i = 0; i < 100 && message[0] == null; i++) {
            Thread.sleep(50);
            onEdt(() -> {
                for (Window w : Window.getWindows())
                    if (w instanceof javax.swing.JDialog && w.isShowing() && message[0] == null) {
                        message[0] = String.valueOf(((javax.swing.JOptionPane) ((javax.swing.JDialog) w).getContentPane().getComponent(0)).getMessage());
                        w.dispose();
                    }
            });
        }
        onEdt(() -> { });
        assertEquals(trader.common.tag.TagConstants.MISSING_PRICE.getText(), message[0]);
        assertEquals(101.5, orderRow.getOrder().getLimitPrice(), 1e-9);
    }

    /** The text the order row's cell of the column opens its editor at. */
    private String opened(RowContext orderRow, int id) {
        CustomTable table = page.getTable();
        assertTrue(table.editCellAt(page.rowIndexOf(orderRow), column(id)), id + " does not edit");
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

    /** A click on a new order's Quantity cell (3180), which shows 0, then 100 typed and Enter: the order's size is 100. */
    @Test
    void aQuantityTypedAfterAClickOnTheCellIsTheOrdersSize() throws Exception {
        final RowContext orderRow = orderRowOnAPage();
        onEdt(() -> orderRow.getOrder().setQuantity(0));
        click(orderRow, 3180);
        onEdt(() -> {
            java.awt.Component field = page.getTable().getEditorComponent();
            for (char c : "100".toCharArray())
                field.dispatchEvent(new java.awt.event.KeyEvent(field, java.awt.event.KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, java.awt.event.KeyEvent.VK_UNDEFINED, c));
            field.dispatchEvent(new java.awt.event.KeyEvent(field, java.awt.event.KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, java.awt.event.KeyEvent.VK_ENTER, '\n'));
        });
        assertEquals(100, orderRow.getOrder().getQuantity());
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
        working(order);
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

    /** The Type column (3210) shows the order's type, and its combo changes an unsent order's type. */
    @Test
    void theTypeCellShowsTheOrdersTypeAndItsComboChangesWhatTheTransmitSends() throws Exception {
        final RowContext orderRow = orderRowOnAPage(3210);
        Order order = orderRow.getOrder();
        onEdt(new Runnable() {
            public void run() {
                assertEquals("LMT", shown(orderRow, 3210));
                assertEquals("MKT", choose(orderRow, "MKT"));
            }
        });
        context.getOrderService().transmit(order);
        assertTrue(sent.contains(SOH + "11=" + order.id() + SOH) && sent.contains(SOH + "40=1" + SOH), sent);
        // a sent order's type no longer changes
        onEdt(new Runnable() {
            public void run() {
                assertFalse(page.getTable().editCellAt(page.rowIndexOf(orderRow), column(3210)));
            }
        });
    }

    /** The Total_Quantity cell (3140) shows the order's size; a sent order's new size goes out once the modify is confirmed. */
    @Test
    void aSentOrdersNewSizeIsSentOnceTheModifyIsConfirmed() throws Exception {
        final RowContext orderRow = orderRowOnAPage(3140);
        final Order order = orderRow.getOrder();
        onEdt(new Runnable() {
            public void run() {
                assertEquals("200", shown(orderRow, 3140));
            }
        });
        context.getOrderService().transmit(order);
        MessageSettings question = Messages.CONFIRM_ACTIVE_ORDER_MODIFY_TITLE;
        question.setEnabled(false);
        try {
            onEdt(new Runnable() {
                public void run() {
                    sent = null;
                    assertEquals("300", edit(orderRow, 3140, "300"));
                    assertTrue(sent.contains(SOH + "11=" + order.id() + SOH) && sent.contains(SOH + "38=300" + SOH), sent);

                    // a declined modify sends nothing and keeps the size
                    sent = null;
                    question.setDecision(0);
                    assertEquals("300", edit(orderRow, 3140, "400"));
                    assertNull(sent);
                }
            });
        } finally {
            question.reset(true);
        }
    }

    /** The Aux price column (3230): a stop order's stop price is typed in it and sent; a working order's new one waits for its Transmit. */
    @Test
    void aStopOrdersStopPriceIsTypedInItsCellAndSentWithIt() throws Exception {
        final RowContext orderRow = orderRowOnAPage(3230, 3210);
        Order order = orderRow.getOrder();
        onEdt(new Runnable() {
            public void run() {
                // a limit order takes no aux price
                assertFalse(page.getTable().editCellAt(page.rowIndexOf(orderRow), column(3230)));
                assertEquals("STP", choose(orderRow, "STP"));
                assertEquals(150.25, Double.parseDouble(stop(orderRow, "150.25")), 1e-9);
            }
        });
        context.getOrderService().transmit(order);
        assertTrue(sent.contains(SOH + "40=3" + SOH) && sent.contains(SOH + "99=150.25" + SOH), sent);
        working(order);
        SwingUtilities.invokeLater(() -> stop(orderRow, "151"));
        // the new price of a sent order is asked about first: Yes
        for (int i = 0; i < 400 && !order.canTransmit(false); i++) {
            onEdt(() -> {
                for (Window w : Window.getWindows())
                    if (w instanceof javax.swing.JDialog && w.isShowing())
                        ((javax.swing.JOptionPane) ((javax.swing.JDialog) w).getContentPane().getComponent(0)).setValue(0);
            });
            Thread.sleep(50);
        }
        assertTrue(order.canTransmit(false), "the new stop price waits for its Transmit");
    }

    /** Types the stop price into the row's Aux price cell; the text the cell shows then. */
    private String stop(RowContext orderRow, String price) {
        assertTrue(page.getTable().editCellAt(page.rowIndexOf(orderRow), column(3230)), "the Aux price cell does not edit");
        JTextField field = ((jcolumn.unit.PriceUnitEditor) page.getTable().getEditorComponent()).getField();
        field.setText(price);
        field.postActionEvent();
        return shown(orderRow, 3230);
    }

    /** Presses and releases the mouse on the row's cell of the column, as the user clicks it. */
    private void click(final RowContext orderRow, final int columnId) throws Exception {
        onEdt(new Runnable() {
            public void run() {
                CustomTable table = page.getTable();
                Rectangle cell = table.getCellRect(page.rowIndexOf(orderRow), column(columnId), true);
                int x = cell.x + cell.width / 2, y = cell.y + cell.height / 2;
                long now = System.currentTimeMillis();
                table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, now, InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
                table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_RELEASED, now, 0, x, y, 1, false, MouseEvent.BUTTON1));
                table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, now, 0, x, y, 1, false, MouseEvent.BUTTON1));
            }
        });
    }

    /** The text the row's cell of the column shows, on the event thread. */
    private String shownLater(final RowContext orderRow, final int columnId) throws Exception {
        final String[] text = new String[1];
        onEdt(() -> text[0] = shown(orderRow, columnId));
        return text[0];
    }

    /** The order row's Underlying cell (3000) names its contract; its Transmit (3294) and Cancel (3296) cells send the order, then cancel it. */
    @Test
    void theRowsTransmitCellSendsItsOrderAndItsCancelCellThenCancelsIt() throws Exception {
        RowContext orderRow = orderRowOnAPage();
        Order order = orderRow.getOrder();
        assertEquals("IBM", shownLater(orderRow, 3000));
        assertEquals("Transmit", shownLater(orderRow, 3294));
        assertEquals("", shownLater(orderRow, 3296));
        sent = null;
        click(orderRow, 3294);
        assertNotNull(sent, "the transmit cell sent nothing");
        assertTrue(sent.contains(SOH + "320=ORD") && sent.contains(SOH + "11=" + order.id() + SOH), sent);

        assertEquals("", shownLater(orderRow, 3294));
        assertEquals("Cancel", shownLater(orderRow, 3296));
        sent = null;
        click(orderRow, 3296);
        assertNotNull(sent, "the cancel cell sent nothing");
        assertTrue(sent.contains(SOH + "320=CXL") && sent.contains(SOH + "41=" + order.id() + SOH), sent);
    }

    /** Every cell of an order row of the Default layout paints, the combo leg action cell (3299) among them; its Status cell (3300) names the order's state. */
    @Test
    void anOrderRowOfTheDefaultLayoutPaints() throws Exception {
        final RowContext orderRow = orderRowOnAPage();
        onEdt(new Runnable() {
            public void run() {
                assertTrue(column(3299) >= 0, "3299 not in the layout");
                // at a place the table shows (the Default layout has more order columns than places)
                Columns orders = page.getLayout().getOrderColumns();
                orders.insert(orders.getColumn(column(3299)), 0);
                page.getLayout().notifyChanged();
                Order order = orderRow.getOrder();
                assertEquals(order.getState().describe(order), shown(orderRow, 3300));
                CustomTable table = page.getTable();
                BufferedImage image = new BufferedImage(table.getWidth(), table.getHeight(), BufferedImage.TYPE_INT_RGB);
                Graphics g = image.getGraphics();
                table.paint(g);
                g.dispose();
            }
        });
    }
}
