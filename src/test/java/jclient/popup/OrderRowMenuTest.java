/*
 * Tests the popup that a right press on an order row opens. pageWithBuyOrder sets up every test: a
 * fresh logged-in context over a recording session, a 600 by 400 frame whose page has IBM typed
 * into its first row, a forged contract reply, and a Buy order row added through the ticker
 * popup's Buy button. The helpers press on a row with synthetic mouse events, read the popup from
 * the MenuSelectionManager's selected path and click its items on the event thread. Modal dialogs
 * are opened from a later event and then found by polling the windows every 50 ms.
 */
package jclient.popup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JWindow;
import javax.swing.MenuElement;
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

import jcolumn.TradingLayoutType;

import obtator.jconnection.FixLogonHandlers;
import obtator.jconnection.Session;
import obtator.jfix.FixMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import trader.tab.TabIndexStrategy;

/** The order row's menu: a right press on a page's order row opens the order menu, whose Transmit and Cancel act on that order. */
class OrderRowMenuTest {

    /** Keeps what the program sends instead of writing it to a server. */
    static class RecordingSession extends Session {
        /**
         * Holds the last sent message, empty before any send.
         */
        String sent = "";

        RecordingSession() {
            super(null, "user", null);
        }

        /**
         * Overwrites rather than appends, so the assertions see only the latest message, such as
         * the cancel that follows the transmit.
         */
        public boolean sendMessage(String fields) {
            sent = fields;
            return true;
        }
    }

    /**
     * JUnit 5 makes a new instance for each test by default, so each test records into its own
     * session.
     */
    private final RecordingSession session = new RecordingSession();
    /**
     * Set by pageWithBuyOrder on the event thread, and read by every other helper, so
     * pageWithBuyOrder must run first.
     */
    private AccountInfo page;

    private static void onEdt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    @AfterEach
    void closeWindows() throws Exception {
        onEdt(new Runnable() {
            public void run() {
                // Clears any open menu path before disposing the windows, so a selected popup does
                // not stay in the manager's path for the next test.
                MenuSelectionManager.defaultManager().clearSelectedPath();
                Window[] windows = Window.getWindows();
                for (int i = 0; i < windows.length; i++)
                    // a window disposed before (still listed until collected) is not closed again
                    if (windows[i].isDisplayable())
                        windows[i].dispose();
            }
        });
    }

    /** A page with the IBM row, as typing and the server's definition make it, and a Buy order row from its ticker menu. */
    private RowContext pageWithBuyOrder() throws Exception {
        // Clears windows first, so leftover windows cannot be taken for the ticker popup below.
        closeWindows();
        final AppContext context = AppContextTest.freshContext();
        context.connection = new jconnection.Connection(session);
        onEdt(new Runnable() {
            public void run() {
                context.setLoggedIn(true);
                context.start();
                new WelcomeHandler().onReady();
                page = AccountInfo.create("Page1", "", "", 0, TradingLayoutType.loadLayout(null), false,
                        ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
                context.getPageManager().addPage(page, AppContext.getMainFrame(), new MainContent(), TabIndexStrategy.DEFAULT);
                // Sizing and validating the frame lays out the table, so getCellRect gives real
                // cells for the synthetic press to land in.
                AppContext.getMainFrame().setSize(600, 400);
                AppContext.getMainFrame().validate();
                page.insertRows(0, "", true);
                page.getUnderlyingModel().setUnderlying("IBM", page.getRow(0));
            }
        });
        // Same forged reply as in the export test: the captured request with U changed to d in the
        // 35 field, plus the 207 and 6008 fields.
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(session.sent.replace("35=U", "35=d") + "207=SMART"
                + FixMessage.SEPARATOR + "6008=8314" + FixMessage.SEPARATOR));
        // A right press on the ticker row opens a popup window that holds the Buy button.
        rightPress(0);
        final RowContext[] added = new RowContext[1];
        onEdt(new Runnable() {
            public void run() {
                Window[] windows = Window.getWindows();
                AbstractButton buy = null;
                // Takes the first showing JWindow that has a Buy button; if there is none, buy
                // stays null and doClick throws, failing the test.
                for (int i = 0; i < windows.length && buy == null; i++)
                    if (windows[i] instanceof JWindow && windows[i].isShowing())
                        buy = button(windows[i], "Buy");
                buy.doClick();
                // Clears the popup path, so later right presses start from an empty selection.
                MenuSelectionManager.defaultManager().clearSelectedPath();
                // Keeps the last row that has an order; after one Buy click the test expects only
                // one such row.
                for (int i = 0; i < page.getRowCount(); i++)
                    if (page.getRow(i).getOrder() != null)
                        added[0] = page.getRow(i);
            }
        });
        assertNotNull(added[0], "no order row");
        return added[0];
    }

    private void rightPress(final int row) throws Exception {
        onEdt(new Runnable() {
            public void run() {
                CustomTable table = page.getTable();
                // includeSpacing true gives the cell with its margins. The press lands 5 pixels in
                // from the left edge and at mid height, so a 16-pixel row starting at y 0 is
                // pressed at y 8.
                Rectangle cell = table.getCellRect(row, 0, true);
                // Dispatched straight to the table with popupTrigger true and button 3, so the
                // table's mouse listeners see a right press without a real mouse.
                table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                        InputEvent.BUTTON3_DOWN_MASK, cell.x + 5, cell.y + cell.height / 2, 1, true, MouseEvent.BUTTON3));
            }
        });
    }

    /** Right-presses the order row and clicks the item of the menu that opens; that menu. */
    private JPopupMenu clickOrderMenu(final RowContext orderRow, final String text) throws Exception {
        rightPress(page.rowIndexOf(orderRow));
        final JPopupMenu[] menu = new JPopupMenu[1];
        onEdt(new Runnable() {
            public void run() {
                // The popup is the first element of the selected path that the right press set;
                // the cast or the indexing fails if the press opened nothing.
                menu[0] = (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
                JMenuItem item = find(menu[0].getSubElements(), text);
                assertNotNull(item, text);
                menu[0].setVisible(false);
                // the transmit question answered as the user who turned it off
                feature.messages.Messages.TRANSMIT_SELECTED_NAME.setEnabled(false);
                // finally turns the question back on even if the click throws, so the setting does
                // not carry over into other tests.
                try {
                    item.doClick();
                } finally {
                    feature.messages.Messages.TRANSMIT_SELECTED_NAME.setEnabled(true);
                }
            }
        });
        return menu[0];
    }

    /**
     * Looks only at the menu's direct elements and skips submenus, so an item inside a submenu is
     * never found. Returns null when no direct item has the text.
     */
    private static JMenuItem find(MenuElement[] elements, String text) {
        for (int i = 0; i < elements.length; i++) {
            if (elements[i] instanceof JMenuItem && !(elements[i] instanceof JMenu) && text.equals(((JMenuItem) elements[i]).getText()))
                return (JMenuItem) elements[i];
        }
        return null;
    }

    /**
     * Returns the first JTextField found depth-first, or null when the container holds none.
     */
    private static javax.swing.JTextField textField(java.awt.Container container) {
        for (int i = 0; i < container.getComponentCount(); i++) {
            java.awt.Component c = container.getComponent(i);
            javax.swing.JTextField inner = c instanceof javax.swing.JTextField ? (javax.swing.JTextField) c
                    : c instanceof java.awt.Container ? textField((java.awt.Container) c) : null;
            if (inner != null)
                return inner;
        }
        return null;
    }

    /** Whether the item of the order row's menu shows enabled. */
    private boolean enabledInOrderMenu(final RowContext orderRow, final String text) throws Exception {
        rightPress(page.rowIndexOf(orderRow));
        final JMenuItem[] item = new JMenuItem[1];
        onEdt(new Runnable() {
            public void run() {
                JPopupMenu menu = (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
                item[0] = find(menu.getSubElements(), text);
                menu.setVisible(false);
                // Clears the path, so the next right press opens the menu afresh.
                MenuSelectionManager.defaultManager().clearSelectedPath();
            }
        });
        assertNotNull(item[0], text);
        // Read after the menu is hidden; the value is the state the item had when the menu opened.
        return item[0].isEnabled();
    }

    /** The order rows of the page. */
    private java.util.List orderRows() throws Exception {
        // A raw list filled on the event thread; invokeAndWait returns only after the list is
        // filled.
        final java.util.List rows = new java.util.ArrayList();
        onEdt(new Runnable() {
            public void run() {
                for (int i = 0; i < page.getRowCount(); i++)
                    if (page.getRow(i).getOrder() != null)
                        rows.add(page.getRow(i));
            }
        });
        return rows;
    }

    /**
     * Returns the first button found depth-first whose text exactly equals text, or null when
     * there is none.
     */
    private static AbstractButton button(java.awt.Container container, String text) {
        for (int i = 0; i < container.getComponentCount(); i++) {
            java.awt.Component c = container.getComponent(i);
            if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()))
                return (AbstractButton) c;
            AbstractButton inner = c instanceof java.awt.Container ? button((java.awt.Container) c, text) : null;
            if (inner != null)
                return inner;
        }
        return null;
    }

    @Test
    void theOrderRowsMenuTransmitsItsOrderAndThenCancelsIt() throws Exception {
        RowContext orderRow = pageWithBuyOrder();
        Order order = orderRow.getOrder();
        // Registers Ctrl+T for Transmit before the menu opens, and the assertion below expects the
        // menu to show it as Transmit's accelerator.
        AppContext.getInstance().getHotkeyMgr().addHotkey(new pelbetec.Hotkey(java.awt.event.KeyEvent.VK_T, InputEvent.CTRL_MASK, new pelbetec.TransmitAction()));
        JPopupMenu menu = clickOrderMenu(orderRow, "Transmit");
        // the order menu, not the ticker menu, its Transmit showing the session's transmit key
        assertFalse(menu instanceof TickerPopupMenu2);
        assertEquals(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_T, InputEvent.CTRL_MASK), find(menu.getSubElements(), "Transmit").getAccelerator());
        // the session's menu layout only: the compact layout's Modify_label is not shown
        assertEquals(null, find(menu.getSubElements(), "Modify_label"));
        // The transmit message must carry the 320=ORD field and the order's id in field 11. The
        // separator before 11 stops a longer tag that ends in 11 from matching.
        assertTrue(session.sent.contains("320=ORD") && session.sent.contains(FixMessage.SEPARATOR + "11=" + order.id()), session.sent);
        assertTrue(order.isTransmitted());
        // sent once: Transmit is no longer offered, Cancel is
        assertFalse(enabledInOrderMenu(orderRow, "Transmit"));
        assertTrue(enabledInOrderMenu(orderRow, "Cancel"));
        clickOrderMenu(orderRow, "Cancel");
        // The cancel must name the order's id in field 41. Because sent is overwritten, this
        // checks the cancel and not the earlier transmit.
        assertTrue(session.sent.contains("320=CXL") && session.sent.contains(FixMessage.SEPARATOR + "41=" + order.id()), session.sent);
    }

    @Test
    void duplicateAddsALikeOrderKeepingItsStopPrice() throws Exception {
        RowContext orderRow = pageWithBuyOrder();
        // Makes the order a stop order at 150.25, so that the copy's stop price can be compared.
        orderRow.getOrder().applySettings(jibtypes.OrderType.STOP);
        orderRow.getOrder().setStopPrice(150.25);
        clickOrderMenu(orderRow, "Duplicate");
        java.util.List rows = orderRows();
        assertEquals(2, rows.size());
        // The copy is whichever of the two order rows is not the original, since either index may
        // hold it.
        Order copy = ((RowContext) rows.get(0) == orderRow ? (RowContext) rows.get(1) : (RowContext) rows.get(0)).getOrder();
        // The copy must be a new Order that shares the same contract object and side.
        assertTrue(copy != orderRow.getOrder() && copy.getContract() == orderRow.getOrder().getContract()
                && copy.getSide() == orderRow.getOrder().getSide(), copy.getDescription());
        // Delta 0.0 means the stop price must be carried over exactly.
        assertEquals(150.25, copy.getStopPrice(), 0.0);
    }

    @Test
    void orderTicketOnAnUnsentOrderChangesItsSize() throws Exception {
        final RowContext orderRow = pageWithBuyOrder();
        rightPress(page.rowIndexOf(orderRow));
        // Clicked from a later event, because the modal order ticket would block invokeAndWait.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                JPopupMenu menu = (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
                menu.setVisible(false);
                find(menu.getSubElements(), "Order_Ticket").doClick();
            }
        });
        final javax.swing.JTextField[] field = new javax.swing.JTextField[1];
        // Polls for about 20 seconds for a showing JDialog with a text field. In the same pass the
        // field is set to 7 and that dialog's OK is pressed.
        for (int i = 0; i < 400 && field[0] == null; i++) {
            Thread.sleep(50);
            onEdt(new Runnable() {
                public void run() {
                    Window[] windows = Window.getWindows();
                    for (int w = 0; w < windows.length; w++)
                        if (windows[w] instanceof javax.swing.JDialog && windows[w].isShowing())
                            field[0] = textField(windows[w]);
                    if (field[0] != null) {
                        field[0].setText("7");
                        button(SwingUtilities.getWindowAncestor(field[0]), "OK").doClick();
                    }
                }
            });
        }
        assertNotNull(field[0], "no order ticket opened");
        // The quantity may change after OK returns, so it is polled for up to 20 seconds.
        for (int i = 0; i < 400 && orderRow.getOrder().getQuantity() != 7; i++)
            Thread.sleep(50);
        assertEquals(7, orderRow.getOrder().getQuantity());
        // OK on the ticket changes the order without transmitting it.
        assertFalse(orderRow.getOrder().isTransmitted());
    }

    /** Waits for a window of the class to show; the first such, else null. */
    private static Window showing(final Class type) throws Exception {
        // Within a pass the last showing match in getWindows order is kept. The loop stops once
        // one is found, after at most 400 waits of 50 ms, about 20 seconds.
        final Window[] shown = new Window[1];
        for (int i = 0; i < 400 && shown[0] == null; i++) {
            Thread.sleep(50);
            onEdt(new Runnable() {
                public void run() {
                    Window[] windows = Window.getWindows();
                    for (int w = 0; w < windows.length; w++)
                        if (type.isInstance(windows[w]) && windows[w].isShowing())
                            shown[0] = windows[w];
                }
            });
        }
        return shown[0];
    }

    @Test
    void detailsAndChartOnAnOrderRowShowTheOrdersContract() throws Exception {
        final RowContext orderRow = pageWithBuyOrder();
        // The Details click returns inside clickOrderMenu's invokeAndWait, and only then is the
        // description window polled for.
        clickOrderMenu(orderRow, "Details");
        assertNotNull(showing(jclient.DescriptionFrame.class), "no description window");
        // the chart's settings dialog is modal: the click returns once its OK is clicked
        rightPress(page.rowIndexOf(orderRow));
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                JPopupMenu menu = (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
                menu.setVisible(false);
                find(menu.getSubElements(), "Chart").doClick();
            }
        });
        final Window dialog = showing(com.ib.chart.settings.gui.ChartSettingsDialog.class);
        assertNotNull(dialog, "no chart settings dialog");
        onEdt(new Runnable() {
            public void run() {
                // Pressing OK closes the modal settings dialog, which lets the waiting Chart click
                // return and the chart window open.
                button(dialog, "OK").doClick();
            }
        });
        com.ib.chart.ChartWindow chart = (com.ib.chart.ChartWindow) showing(com.ib.chart.ChartWindow.class);
        assertNotNull(chart, "no chart window");
        // The chart's primary graph must use the order's very contract object, not an equal copy.
        assertSame(orderRow.getOrder().getContract(), chart.getActiveChart().getSettings().getPrimaryGraph().getContract());
    }

    @Test
    void aTransmitShowsItsHelpTopicInTheOpenHelpWindow() throws Exception {
        RowContext orderRow = pageWithBuyOrder();
        // the online help as a folder of topic pages
        java.io.File help = java.nio.file.Files.createTempDirectory("help").toFile();
        java.nio.file.Files.write(new java.io.File(help, "usersguidebook_getstarted_transmit_an_order_htm").toPath(), "Transmit".getBytes());
        // Points the help manager at the temporary folder; finally clears the setting again.
        System.setProperty(jhelp.HelpManager.URL_PROPERTY, help.toURI().toString());
        final java.net.URL[] shown = new java.net.URL[1];
        try {
            onEdt(new Runnable() {
                public void run() {
                    // Opens the help window first; the transmit is then expected to show its topic
                    // in that same window.
                    AppContext.getMainFrame().handleMenuItem(jclient.page.PageTag.HELP.id());
                }
            });
            clickOrderMenu(orderRow, "Transmit");
            onEdt(new Runnable() {
                public void run() {
                    Window[] windows = Window.getWindows();
                    // Picks the showing frame whose title is the localized Help text and reads the
                    // page in the first editor pane found.
                    for (int i = 0; i < windows.length; i++)
                        if (windows[i] instanceof javax.swing.JFrame && windows[i].isShowing()
                                && ji18n.Language.get("Help").equals(((javax.swing.JFrame) windows[i]).getTitle()))
                            shown[0] = editor(windows[i]).getPage();
                }
            });
        } finally {
            System.clearProperty(jhelp.HelpManager.URL_PROPERTY);
        }
        assertNotNull(shown[0], "no help page");
        // The shown URL must be exactly the topic file's file URL.
        assertEquals(new java.io.File(help, "usersguidebook_getstarted_transmit_an_order_htm").toURI().toURL(), shown[0]);
    }

    /**
     * Returns the first JEditorPane found depth-first, or null.
     */
    private static javax.swing.JEditorPane editor(java.awt.Container container) {
        for (int i = 0; i < container.getComponentCount(); i++) {
            java.awt.Component c = container.getComponent(i);
            javax.swing.JEditorPane inner = c instanceof javax.swing.JEditorPane ? (javax.swing.JEditorPane) c
                    : c instanceof java.awt.Container ? editor((java.awt.Container) c) : null;
            if (inner != null)
                return inner;
        }
        return null;
    }
}
