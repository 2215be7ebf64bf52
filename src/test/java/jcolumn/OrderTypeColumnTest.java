package jcolumn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JComboBox;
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

/** The order row's Type column (3210) on a page: it shows the order's type, and its combo changes an unsent order's type. */
class OrderTypeColumnTest {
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
        // the root preset's size, as the saved settings keep it
        belvalio.OrderDefault preset = context.getOrderDefaultSet().getRootLink().getOrderDefault();
        for (String field : new String[] { "m_defaultSize", "m_quantitySet" }) {
            java.lang.reflect.Field f = belvalio.OrderDefault.class.getDeclaredField(field);
            f.setAccessible(true);
            f.set(preset, field.equals("m_defaultSize") ? (Object) 200 : (Object) true);
        }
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
                // first, at a place the table shows (an order column takes a ticker column's place)
                layout.getOrderColumns().insertColumn(3210);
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

    /** Chooses the type in the row's Type cell, as the user picks it from the combo (null: no edit); the text the cell shows then. */
    private String choose(final RowContext orderRow, final String type) throws Exception {
        final String[] shown = new String[1];
        onEdt(new Runnable() {
            public void run() {
                CustomTable table = page.getTable();
                int row = page.rowIndexOf(orderRow), column = page.getLayout().getOrderColumns().indexOfId(3210);
                if (type != null) {
                    assertTrue(table.editCellAt(row, column), "the Type cell does not edit");
                    JComboBox combo = (JComboBox) table.getEditorComponent();
                    // choosing an item ends the edit, as a click in the open list does
                    combo.setSelectedItem(jibtypes.OrderType.fromName(type));
                }
                shown[0] = ((javax.swing.JLabel) table.prepareRenderer(table.getCellRenderer(row, column), row, column)).getText();
            }
        });
        return shown[0];
    }

    @Test
    void theTypeCellShowsTheOrdersTypeAndItsComboChangesWhatTheTransmitSends() throws Exception {
        RowContext orderRow = orderRowOnAPage();
        Order order = orderRow.getOrder();
        assertEquals("LMT", choose(orderRow, null));

        assertEquals("MKT", choose(orderRow, "MKT"));
        context.getOrderService().transmit(order);
        assertTrue(sent.contains(SOH + "11=" + order.id() + SOH) && sent.contains(SOH + "40=1" + SOH), sent);

        // a sent order's type no longer changes
        final int row = page.rowIndexOf(orderRow), column = page.getLayout().getOrderColumns().indexOfId(3210);
        onEdt(new Runnable() {
            public void run() {
                assertFalse(page.getTable().editCellAt(row, column));
            }
        });
    }
}
