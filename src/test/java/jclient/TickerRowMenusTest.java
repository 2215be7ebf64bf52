/*
 * Exercises ticker rows and the order rows made from them through the page's Swing controls. Each
 * test calls start for a fresh logged-in context whose page sits on the main frame. It then types
 * symbols into new rows and answers each lookup by rewriting the request held in the shared
 * recording session. Menu items are reached by sending mouse events to the table or its header, or
 * by opening the frame's menu bar. Modal dialogs are handled by firing the click with invokeLater
 * and polling the window list from the test thread. closeWindows runs at the start of start and
 * again after each test.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.datatransfer.StringSelection;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import belvalio.MainContent;
import belvalio.ShowOrderType;

import jcolumn.TradingLayoutType;

import obtator.jconnection.FixLogonHandlers;
import obtator.jfix.FixMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import trader.tab.TabIndexStrategy;

/** The ticker menu and the main menus on ticker rows: rows made, as typing makes them, from the server's definition of a symbol. */
class TickerRowMenusTest {

    /**
     * One session per test instance; its sent field holds the request the client code sent, which
     * answer reads and some tests set to null to prove a new one goes out.
     */
    private final FixSubmitTest.RecordingSession session = new FixSubmitTest.RecordingSession();
    /**
     * Null until start runs, so start must come first in every test.
     */
    private AppContext context;
    private AccountInfo page;

    /**
     * Builds the context on the recording session, loads the default trading layout and adds the
     * page as a main-frame tab.
     */
    private void start() throws Exception {
        // windows other test classes left showing (a ticker menu's button bar) must not take the clicks
        closeWindows();
        context = AppContextTest.freshContext();
        context.connection = new jconnection.Connection(session);
        onEdt(new Runnable() {
            public void run() {
                context.setLoggedIn(true);
                context.start();
                new WelcomeHandler().onReady();
                page = AccountInfo.create("Page1", "", "", 0, TradingLayoutType.loadLayout(null), false,
                        ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
                context.getPageManager().addPage(page, AppContext.getMainFrame(), new MainContent(), TabIndexStrategy.DEFAULT);
                // A fixed 600 by 400 size and validate give the table real cell and header bounds,
                // which the synthetic mouse events below are aimed at.
                AppContext.getMainFrame().setSize(600, 400);
                AppContext.getMainFrame().validate();
            }
        });
    }

    /** Types the symbol into a new last row and answers the lookup with the definition of conid. */
    private void typeTicker(final String symbol, int conid) throws Exception {
        onEdt(new Runnable() {
            public void run() {
                // The new row goes at the end, so rows typed earlier keep their indices and row
                // count minus one is the row just inserted.
                page.insertRows(page.getRowCount(), "", true);
                page.getUnderlyingModel().setUnderlying(symbol, page.getRow(page.getRowCount() - 1));
            }
        });
        // The answer must follow the typing directly, because it rewrites whatever request is in
        // sent.
        answer(conid);
    }

    /**
     * Answers on the default exchange, which the exchange cell test later expects to see.
     */
    private void answer(int conid) throws Exception {
        answer(conid, "SMART");
    }

    private void answer(int conid, String exchange) throws Exception {
        String request = session.sent;
        // Fails at once if the last request is not a lookup, for example when a paste sent
        // nothing.
        assertTrue(request.startsWith("35=U"), request);
        // The reply is the request with type d, plus tag 207 with the exchange and tag 6008 with
        // the conid, each closed by the separator.
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(request.replace("35=U", "35=d") + "207=" + exchange
                + FixMessage.SEPARATOR + "6008=" + conid + FixMessage.SEPARATOR));
        // This empty task waits until every event queued before it has run, including any work the
        // reply posted.
        onEdt(new Runnable() {
            public void run() {
            }
        });
    }

    /** Right-presses the row, as the user opens its ticker menu, and clicks the item. */
    private void clickTickerMenu(int row, String text) {
        CustomTable table = page.getTable();
        Rectangle cell = table.getCellRect(row, 0, true);
        // A button-3 press with the popup-trigger flag, five pixels into the row's first cell,
        // opens the ticker menu; that popup is then the first element of the selected path read
        // next.
        table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                InputEvent.BUTTON3_DOWN_MASK, cell.x + 5, cell.y + cell.height / 2, 1, true, MouseEvent.BUTTON3));
        MenuElement[] path = MenuSelectionManager.defaultManager().getSelectedPath();
        JPopupMenu menu = (JPopupMenu) path[0];
        // The item is found anywhere under the popup, submenus included, and a missing item fails
        // with its text as the message.
        JMenuItem item = find(menu.getSubElements(), text);
        assertNotNull(item, text);
        // The popup is hidden before doClick, so the item's action runs with no menu left open.
        menu.setVisible(false);
        item.doClick();
    }

    /**
     * Depth-first search by exact text. JMenu elements never match but their children are still
     * searched, so a submenu's own label is not returned. Returns null when nothing matches.
     */
    private static JMenuItem find(MenuElement[] elements, String text) {
        for (int i = 0; i < elements.length; i++) {
            if (elements[i] instanceof JMenuItem && !(elements[i] instanceof JMenu) && text.equals(((JMenuItem) elements[i]).getText()))
                return (JMenuItem) elements[i];
            JMenuItem inner = find(elements[i].getSubElements(), text);
            if (inner != null)
                return inner;
        }
        return null;
    }

    /**
     * Finds the menu bar entry by its text, then the item inside it. Returns null when no menu has
     * that text or when the menu has no such item.
     */
    private static JMenuItem menuItem(String menuText, String text) {
        for (int i = 0; i < AppContext.getMainFrame().getJMenuBar().getMenuCount(); i++) {
            JMenu menu = AppContext.getMainFrame().getJMenuBar().getMenu(i);
            if (menu == null || !menuText.equals(menu.getText()))
                continue;
            // opening the menu sets its items' states, as the user's click does
            menu.setSelected(true);
            // The popup is shown only for the search and then hidden and deselected again, so no
            // menu stays open after the lookup.
            menu.setPopupMenuVisible(true);
            JMenuItem item = find(menu.getPopupMenu().getSubElements(), text);
            menu.setPopupMenuVisible(false);
            menu.setSelected(false);
            return item;
        }
        return null;
    }

    private static void onEdt(Runnable r) throws Exception {
        // invokeAndWait wraps anything the task throws in an InvocationTargetException, so an
        // assertion failing inside a task still fails the test.
        SwingUtilities.invokeAndWait(r);
    }

    @AfterEach
    void closeWindows() throws Exception {
        onEdt(new Runnable() {
            public void run() {
                // getWindows lists every window the application made, dialogs and owned windows
                // included, not only the showing ones.
                Window[] windows = Window.getWindows();
                for (int i = 0; i < windows.length; i++)
                    // a window disposed before (still listed until collected) is not closed again
                    if (windows[i].isDisplayable())
                        windows[i].dispose();
            }
        });
    }

    @Test
    void orderTicketInTheTickerMenuOpensTheTicketOfTheRowsContract() throws Exception {
        start();
        typeTicker("IBM", 8314);
        Object message = ticketAfterClicking(0, "Order_Ticket");
        // The ticket's message must start with the side and the row's symbol.
        assertTrue(String.valueOf(message).startsWith("Buy IBM"), String.valueOf(message));
    }

    /** Clicks the ticker menu item of the row and answers the order ticket that opens (a modal question); its message. */
    private Object ticketAfterClicking(final int row, final String text) throws Exception {
        // The click goes through invokeLater because the ticket is modal: waiting on the event
        // thread here would block until the dialog closed.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                clickTickerMenu(row, text);
            }
        });
        final Object[] message = new Object[1];
        // Polls up to 400 times at 50 ms, about 20 seconds, and stops as soon as a message is
        // seen.
        for (int i = 0; i < 400 && message[0] == null; i++) {
            Thread.sleep(50);
            onEdt(new Runnable() {
                public void run() {
                    Window[] windows = Window.getWindows();
                    for (int i = 0; i < windows.length; i++) {
                        // A showing dialog whose first content component is a JOptionPane is taken
                        // as the ticket. Disposing it lets the blocked click on the event thread
                        // return.
                        if (windows[i] instanceof JDialog && windows[i].isShowing()
                                && ((JDialog) windows[i]).getContentPane().getComponent(0) instanceof JOptionPane) {
                            message[0] = ((JOptionPane) ((JDialog) windows[i]).getContentPane().getComponent(0)).getMessage();
                            windows[i].dispose();
                        }
                    }
                }
            });
        }
        assertNotNull(message[0], "no order ticket opened");
        return message[0];
    }

    @Test
    void pasteInTheTickerMenuAndTheEditMenuLooksTheCopiedSymbolUpAsATypedOne() throws Exception {
        start();
        typeTicker("IBM", 8314);
        // The clipboard holds a single symbol followed by a newline.
        java.awt.Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("MSFT\n"), null);
        // Clearing sent means answer's check can only pass on a lookup that the paste itself sent.
        session.sent = null;
        onEdt(new Runnable() {
            public void run() {
                // Pasting through row 0's ticker menu puts the new symbol at row 0 and pushes the
                // typed row down to 1, as the asserts below show.
                clickTickerMenu(0, "Paste");
            }
        });
        answer(272093);
        onEdt(new Runnable() {
            public void run() {
                // With no row selected, the Edit menu's paste adds a row after the others: row 2,
                // with the second conid.
                page.getTable().clearSelection();
                menuItem("Edit_menu", "Paste").doClick();
            }
        });
        answer(272094);
        // Three rows: the ticker-menu paste at 0, the typed row at 1 and the Edit menu paste at 2.
        assertEquals(3, page.getRowCount());
        assertEquals("MSFT", page.getRow(0).getSnapshot().getSymbol());
        assertEquals(272093, page.getRow(0).getSnapshot().getConid());
        assertEquals("IBM", page.getRow(1).getSnapshot().getSymbol());
        assertEquals(272094, page.getRow(2).getSnapshot().getConid());
    }

    @Test
    void aCopiedCurrencyPairIsPastedAsItsPairAndLookedUpAsCash() throws Exception {
        start();
        onEdt(new Runnable() {
            public void run() {
                // The pair is typed as one dotted symbol, and its answer names an exchange other
                // than the default.
                page.insertRows(0, "", true);
                page.getUnderlyingModel().setUnderlying("EUR.USD", page.getRow(0));
            }
        });
        answer(12087792, "IDEALPRO");
        onEdt(new Runnable() {
            public void run() {
                page.getTable().setRowSelectionInterval(0, 0);
                // Copy runs with row 0 selected. Clearing the selection afterwards makes the paste
                // below add a new row, which becomes row 1.
                menuItem("Edit_menu", "Copy").doClick();
                page.getTable().clearSelection();
            }
        });
        session.sent = null;
        onEdt(new Runnable() {
            public void run() {
                menuItem("Edit_menu", "Paste").doClick();
            }
        });
        // The request must split the pair: tag 55 holds the first currency, followed directly by
        // 167=CASH, and tag 15 holds the second currency.
        assertTrue(session.sent.contains("55=EUR" + FixMessage.SEPARATOR + "167=CASH"), session.sent);
        assertTrue(session.sent.contains("15=USD"), session.sent);
        answer(12087792, "IDEALPRO");
        // The reply echoes the request's tags, 167=CASH among them, so the pasted row's security
        // type code comes out as CASH.
        assertEquals("CASH", page.getRow(1).getSnapshot().getSecType().getCode());
    }

    @Test
    void showDescriptionInTheEditMenuShowsTheSelectedTickerInTheDescriptionWindow() throws Exception {
        start();
        typeTicker("IBM", 8314);
        final Object[] seen = new Object[2];
        onEdt(new Runnable() {
            public void run() {
                page.getTable().setRowSelectionInterval(0, 0);
                // The selected contract is cleared first, so only the menu item can have set it to
                // row 0's snapshot.
                context.setSelectedContract(null);
                menuItem("Edit_menu", "Show_description").doClick();
                seen[0] = context.getSelectedContract();
                Window[] windows = Window.getWindows();
                for (int i = 0; i < windows.length; i++)
                    if (windows[i] instanceof DescriptionFrame && windows[i].isShowing())
                        seen[1] = windows[i];
            }
        });
        assertSame(page.getRow(0).getSnapshot(), seen[0]);
        assertNotNull(seen[1], "no description window");
    }

    @Test
    void theFundamentalsHotkeyOnALeftClickedRowOpensTheFundamentalsOfItsContract() throws Exception {
        start();
        typeTicker("MSFT", 272093);
        typeTicker("IBM", 8314);
        final Object[] seen = new Object[1];
        onEdt(new Runnable() {
            public void run() {
                CustomTable table = page.getTable();
                Rectangle cell = table.getCellRect(0, 0, true);
                // The first typed contract is row 0. A plain left press and release there selects
                // it rather than the last one typed, so the action must follow the click.
                for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED })
                    table.dispatchEvent(new MouseEvent(table, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
                            cell.x + 5, cell.y + cell.height / 2, 1, false, MouseEvent.BUTTON1));
                try {
                    // The action runs directly with the table as its source.
                    // InsufficientDataException is turned into an AssertionError so the event task
                    // fails the test.
                    new pelbetec.ShowFundamentalsAction().execute(context, table);
                } catch (pelbetec.InsufficientDataException e) {
                    throw new AssertionError(e);
                }
                // The frame's selected item must be the new fundamentals tab, and its model's
                // contract must be row 0's own snapshot.
                seen[0] = AppContext.getMainFrame().getSelectedItem();
            }
        });
        assertTrue(seen[0] instanceof feature.company.fundamentals.logic.FundamentalsTab, String.valueOf(seen[0]));
        assertSame(page.getRow(0).getSnapshot(), ((feature.company.fundamentals.logic.FundamentalsTab) seen[0]).getModel().getContract());
    }

    @Test
    void chartInTheMainMenuChartsTheSelectedRowsContract() throws Exception {
        start();
        typeTicker("MSFT", 272093);
        typeTicker("IBM", 8314);
        // the chart's settings dialog is modal: the click returns once its OK is clicked below
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                // Row 1 is the second typed contract; choosing it rather than row 0 shows that the
                // chart follows the selection.
                page.getTable().setRowSelectionInterval(1, 1);
                menuItem("Main_menu", "Chart").doClick();
            }
        });
        final com.ib.chart.ChartWindow[] opened = new com.ib.chart.ChartWindow[1];
        // Polls up to 200 times at 100 ms. Each pass clicks OK on any showing settings dialog and
        // records a chart window once one shows.
        for (int i = 0; i < 200 && opened[0] == null; i++) {
            Thread.sleep(100);
            onEdt(new Runnable() {
                public void run() {
                    Window[] windows = Window.getWindows();
                    for (int w = 0; w < windows.length; w++) {
                        if (windows[w] instanceof com.ib.chart.settings.gui.ChartSettingsDialog && windows[w].isShowing())
                            okButton(windows[w]).doClick();
                        if (windows[w] instanceof com.ib.chart.ChartWindow && windows[w].isShowing())
                            opened[0] = (com.ib.chart.ChartWindow) windows[w];
                    }
                }
            });
        }
        assertNotNull(opened[0], "no chart window");
        // assertSame requires the chart's primary graph to hold the very contract object that row
        // 1's contract returns.
        assertSame(page.getRow(1).contract(), opened[0].getActiveChart().getSettings().getPrimaryGraph().getContract());
    }

    /**
     * Depth-first search for a button labelled OK; returns null if there is none.
     */
    private static javax.swing.AbstractButton okButton(java.awt.Container c) {
        for (int i = 0; i < c.getComponentCount(); i++) {
            java.awt.Component x = c.getComponent(i);
            javax.swing.AbstractButton b = x instanceof javax.swing.AbstractButton && "OK".equals(((javax.swing.AbstractButton) x).getText()) ? (javax.swing.AbstractButton) x
                    : x instanceof java.awt.Container ? okButton((java.awt.Container) x) : null;
            if (b != null)
                return b;
        }
        return null;
    }

    @Test
    void theMainWindowsSelectedTickerEnablesTradingMenuExecutions() throws Exception {
        start();
        typeTicker("IBM", 8314);
        final boolean[] seen = new boolean[1];
        onEdt(new Runnable() {
            public void run() {
                page.getTable().setRowSelectionInterval(0, 0);
                // The item is looked up after row 0 is selected, so the state that opening the
                // menu sets reflects that selection.
                seen[0] = menuItem("Trading_menu", "Executions").isEnabled();
            }
        });
        assertTrue(seen[0]);
    }

    @Test
    void sortingByUnderlyingOrdersTickerRowsBySymbol() throws Exception {
        start();
        typeTicker("MSFT", 272093);
        typeTicker("AAPL", 265598);
        typeTicker("IBM", 8314);
        final StringBuilder order = new StringBuilder();
        onEdt(new Runnable() {
            public void run() {
                // The frame is shown before the header gets its left press and release on column
                // 0, the column sorted here.
                AppContext.getMainFrame().setVisible(true);
                javax.swing.table.JTableHeader header = page.getTable().getTableHeader();
                Rectangle r = header.getHeaderRect(0);
                for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED })
                    header.dispatchEvent(new MouseEvent(header, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
                            r.x + 5, r.y + 5, 1, false, MouseEvent.BUTTON1));
                for (int i = 0; i < page.getRowCount(); i++)
                    order.append(page.getRow(i).getSnapshot().getSymbol()).append(' ');
            }
        });
        // The symbols were typed out of alphabetical order and must come out ascending.
        assertEquals("AAPL IBM MSFT ", order.toString());
    }
    /** Presses the Buy button above the row's ticker menu, as the user adds an order on the row's contract; the new order row. */
    private RowContext buyFromTickerMenu(final int row) throws Exception {
        onEdt(new Runnable() {
            public void run() {
                CustomTable table = page.getTable();
                Rectangle cell = table.getCellRect(row, 0, true);
                // Only the press is sent here. The Buy button is in a separate JWindow shown with
                // the menu, so it is looked up in the next event task.
                table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                        InputEvent.BUTTON3_DOWN_MASK, cell.x + 5, cell.y + cell.height / 2, 1, true, MouseEvent.BUTTON3));
            }
        });
        // the menu's button window opens once the menu shows
        final RowContext[] added = new RowContext[1];
        onEdt(new Runnable() {
            public void run() {
                Window[] windows = Window.getWindows();
                javax.swing.AbstractButton buy = null;
                // Takes the Buy button from the first showing JWindow that has one.
                for (int i = 0; i < windows.length && buy == null; i++)
                    if (windows[i] instanceof javax.swing.JWindow && windows[i].isShowing())
                        buy = button(windows[i], "Buy");
                assertNotNull(buy, "no Buy button");
                buy.doClick();
                // Clearing the selected path closes the ticker menu after the click.
                MenuSelectionManager.defaultManager().clearSelectedPath();
                // Every row is scanned and the last row with an order wins; at this point that is
                // the order the click added.
                for (int i = 0; i < page.getRowCount(); i++)
                    if (page.getRow(i).getOrder() != null)
                        added[0] = page.getRow(i);
            }
        });
        assertNotNull(added[0], "no order row");
        return added[0];
    }

    /**
     * Depth-first search for a button with exactly this text; returns null if there is none.
     */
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

    @Test
    void onATickerRowThePositionItemsOpenTheTicketOfItsContract() throws Exception {
        start();
        typeTicker("IBM", 8314);
        // the position items apply the row's contract
        Object message = ticketAfterClicking(0, "Close_Long_FA_Position");
        // The ticket's message only has to contain the symbol, not start with the side.
        assertTrue(String.valueOf(message).contains("IBM"), String.valueOf(message));
    }

    @Test
    void theBuyButtonOrdersTheSizeOfTheRowsPreset() throws Exception {
        start();
        // a fresh settings file holds the root preset alone; a size stored there, as tws.xml keeps it
        belvalio.OrderDefault preset = context.getOrderDefaultSet().getRootLink().getOrderDefault();
        // m_defaultSize gets 200 and m_quantitySet gets true on the root preset; the Buy below
        // must order that size.
        for (String field : new String[] { "m_defaultSize", "m_quantitySet" }) {
            java.lang.reflect.Field f = belvalio.OrderDefault.class.getDeclaredField(field);
            f.setAccessible(true);
            // The Object casts give the conditional the type Object, so the values reach Field.set
            // boxed as an Integer and a Boolean.
            f.set(preset, field.equals("m_defaultSize") ? (Object) 200 : (Object) true);
        }
        typeTicker("IBM", 8314);
        assertEquals(200, buyFromTickerMenu(0).getOrder().getSize());
    }

    /** The text the page's table shows in the cell. */
    private String cellText(int row, int column) {
        CustomTable table = page.getTable();
        return ((javax.swing.JLabel) table.prepareRenderer(table.getCellRenderer(row, column), row, column)).getText();
    }

    /** Adds the column of that id to the page layout's order columns; its table index. */
    private int addOrderColumn(final int id) throws Exception {
        final int[] index = new int[1];
        onEdt(new Runnable() {
            public void run() {
                jcolumn.Layout layout = page.getLayout();
                // first, at a place the table shows (an order column takes a ticker column's place)
                layout.getOrderColumns().insertColumn(id);
                // The layout gets the context again and notifyChanged follows the insert. The
                // index then read is the column's place among the order columns, which the tests
                // use as the table column.
                layout.setAppContext(context);
                layout.notifyChanged();
                index[0] = layout.getOrderColumns().indexOfId(id);
            }
        });
        // the column makes its cell editor on the event queue
        onEdt(new Runnable() {
            public void run() {
            }
        });
        return index[0];
    }

    @Test
    void anOrderRowShowsTheValuesOfTheLayoutsOrderColumnsAndTheOrderRefTheUserPicksOrTypes() throws Exception {
        start();
        typeTicker("IBM", 8314);
        final RowContext orderRow = buyFromTickerMenu(0);
        // The reference is remembered before the column is added, so the column's combo offers it
        // as its first item.
        context.getSettings().getUiSettings().getOrderRefMemory().getList().add("HEDGE-7");
        final int column = addOrderColumn(norrivio.attribs.OrderRef.INSTANCE.getColumnId());
        final Object[] seen = new Object[6];
        onEdt(new Runnable() {
            public void run() {
                CustomTable table = page.getTable();
                int row = page.rowIndexOf(orderRow);
                // editCellAt opens the column's editor, and the editor component is the combo
                // itself.
                table.editCellAt(row, column);
                javax.swing.JComboBox refs = (javax.swing.JComboBox) table.getEditorComponent();
                seen[0] = refs.getItemAt(0);
                refs.setSelectedItem("HEDGE-7");
                // The edit is stopped only if choosing the item has not already ended it.
                if (table.isEditing())
                    table.getCellEditor().stopCellEditing();
                seen[1] = cellText(row, column);
                seen[3] = orderRow.getOrder().getOrderRef();
                // a reference the list does not hold is typed, kept on the order and offered the next time
                table.editCellAt(row, column);
                ((javax.swing.JTextField) refs.getEditor().getEditorComponent()).setText("MYREF");
                seen[4] = Boolean.valueOf(table.getCellEditor().stopCellEditing());
                table.editCellAt(row, column);
                // On reopening, the typed reference is offered at index 1 after the remembered
                // one; cancelling leaves the order's reference as it was.
                seen[5] = refs.getItemAt(1);
                table.getCellEditor().cancelCellEditing();
            }
        });
        // the cell offers the remembered references and shows the one picked
        assertEquals("HEDGE-7", seen[0]);
        assertEquals("HEDGE-7", seen[3]);
        assertEquals("HEDGE-7", seen[1]);
        assertEquals(Boolean.TRUE, seen[4]);
        assertEquals("MYREF", orderRow.getOrder().getOrderRef());
        assertEquals("MYREF", seen[5]);
    }

    @Test
    void theOrderIdCellOfAnOrderRowShowsTheNumberOfTheIdTheOrderIsSentUnder() throws Exception {
        start();
        typeTicker("IBM", 8314);
        final RowContext orderRow = buyFromTickerMenu(0);
        final int column = addOrderColumn(3028);
        final String[] seen = new String[1];
        onEdt(new Runnable() {
            public void run() {
                seen[0] = cellText(page.rowIndexOf(orderRow), column);
            }
        });
        Order order = orderRow.getOrder();
        // The cell shows the order's id with its ref prefix cut off. If id() were the prefix
        // followed by 12, the cell would read 12, and findOrder(12) must return this very order.
        assertEquals(order.id().substring(order.getRefPrefix().length()), seen[0]);
        assertSame(order, context.getOrderBook().findOrder(Long.parseLong(seen[0])));
    }

    @Test
    void theExchangeCellsOfATickerRowAndANewOrderRowShowTheContractsExchangeAndADirectedOneAfterThePrefix() throws Exception {
        start();
        typeTicker("IBM", 8314);
        final RowContext tickerRow = page.getRow(0);
        final RowContext orderRow = buyFromTickerMenu(0);
        final String[] seen = new String[3];
        onEdt(new Runnable() {
            public void run() {
                seen[2] = cellText(page.rowIndexOf(tickerRow), page.getLayout().getTickerColumns().indexOfId(1));
                int row = page.rowIndexOf(orderRow);
                int column = page.getLayout().getOrderColumns().indexOfId(3010);
                seen[0] = cellText(row, column);
                // Directing the order to another exchange changes the same cell to the prefix
                // label, a colon and that exchange.
                orderRow.getOrder().setExchange("ISLAND");
                seen[1] = cellText(row, column);
            }
        });
        // a new order goes to its contract's exchange
        assertEquals("SMART", seen[0]);
        assertEquals("Exchange_prefix:ISLAND", seen[1]);
        // a ticker row shows its contract's exchange
        assertEquals("SMART", seen[2]);
    }

    @Test
    void theActionCellOfAnOrderRowShowsItsSideAndItsComboSetsAnotherOne() throws Exception {
        start();
        typeTicker("IBM", 8314);
        final RowContext orderRow = buyFromTickerMenu(0);
        final Object[] seen = new Object[3];
        onEdt(new Runnable() {
            public void run() {
                CustomTable table = page.getTable();
                int row = page.rowIndexOf(orderRow);
                int column = page.getLayout().getOrderColumns().indexOfId(3130);
                seen[0] = cellText(row, column);
                table.editCellAt(row, column);
                javax.swing.JComboBox sides = (javax.swing.JComboBox) table.getEditorComponent();
                seen[1] = sides.getItemAt(0);
                sides.setSelectedItem("SELL");
                if (table.isEditing())
                    table.getCellEditor().stopCellEditing();
                seen[2] = cellText(row, column);
            }
        });
        // the Buy item made a buy order; the side combo offers BUY first and the pick becomes the order's side
        assertEquals("BUY", seen[0]);
        assertEquals("BUY", seen[1]);
        // Picking SELL stores side '2' on the order; fill below passes the same char for its short
        // account.
        assertEquals('2', orderRow.getOrder().getSide());
        assertEquals("SELL", seen[2]);
    }

    @Test
    void theHeaderMenuOverAnOrderRowDeletesTheOrderColumnThereAndKeepsTheTickerColumn() throws Exception {
        start();
        typeTicker("IBM", 8314);
        buyFromTickerMenu(0);
        final int column = addOrderColumn(norrivio.attribs.OrderRef.INSTANCE.getColumnId());
        final String[] seen = new String[2];
        onEdt(new Runnable() {
            public void run() {
                AppContext.getMainFrame().setVisible(true);
                // the ticker row goes, so the order row is the one under the header
                page.removeRow(page.getRow(0), 0);
                CustomTable table = page.getTable();
                javax.swing.table.JTableHeader header = table.getTableHeader();
                // The header rectangle of the added order column, at the same index in the table.
                Rectangle r = header.getHeaderRect(column);
                for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED })
                    header.dispatchEvent(new MouseEvent(header, id, System.currentTimeMillis(), InputEvent.BUTTON3_DOWN_MASK,
                            r.x + 5, r.y + 5, 1, id == MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON3));
                // the menu's second delete item is the order column's
                JMenuItem delete = null;
                // configurePopupAdapter is cast to the ticker popup menu. The last visible
                // ColumnMenuItem found is kept as the order column's delete item.
                for (java.awt.Component c : ((jclient.popup.TickerPopupMenu) table.configurePopupAdapter()).getPopupMenu().getComponents())
                    if (c instanceof jclient.popup.ColumnMenuItem && c.isVisible())
                        delete = (JMenuItem) c;
                seen[0] = delete.getText();
                delete.doClick();
                // After the delete, that table index names the Underlying ticker column again.
                seen[1] = table.getColumnName(column);
            }
        });
        assertEquals("Delete Order_Ref Column", seen[0]);
        // The order column is gone from the layout, not just hidden.
        assertEquals(-1, page.getLayout().getOrderColumns().indexOfId(norrivio.attribs.OrderRef.INSTANCE.getColumnId()));
        assertEquals("Underlying", seen[1]);
    }

    @Test
    void anOrderRowsPriceCellNamesItsContractItsTipDescribesItAndANewAlertIsNamedForTheListingExchange() throws Exception {
        start();
        typeTicker("IBM", 8314);
        final RowContext tickerRow = page.getRow(0);
        final RowContext orderRow = buyFromTickerMenu(0);
        final int column = addOrderColumn(3235);
        final String[] seen = new String[3];
        onEdt(new Runnable() {
            public void run() {
                CustomTable table = page.getTable();
                seen[2] = cellText(page.rowIndexOf(orderRow), column);
                // A MOUSE_MOVED event at 5, 5 stands in for the hover the tooltip is computed for.
                seen[0] = page.getLayout().getOrderColumns().getColumn(column).getTooltip(null, orderRow,
                        new MouseEvent(table, MouseEvent.MOUSE_MOVED, System.currentTimeMillis(), 0, 5, 5, 0, false));
                // the contract's definition names its primary exchange: the one it is listed on
                tickerRow.getSnapshot().setPrimaryExchange("NYSE");
                trader.alert.action.NewAlertHotkeyAction.createAlertFor(tickerRow.getSnapshot());
                // The alert made just before is read as the store's first alert.
                seen[1] = ((trader.alert.data.AlertData) context.getAlertStore().getAlerts().get(0)).getName();
            }
        });
        // the Current Price cell of an order row names its contract, its tip is the contract's description
        assertEquals("IBM @SMART", seen[2]);
        assertEquals("IBM SMART", seen[0]);
        assertTrue(seen[1].startsWith("IBM@NYSE "), seen[1]);
    }

    @Test
    void orderDefaultsInTheTickerMenuOpensTheConfigurationAtTheContractsPreset() throws Exception {
        start();
        // a preset for stocks and one for IBM under it, as the order presets page adds them
        belvalio.OrderDefault stocks = new belvalio.OrderDefault();
        stocks.setName("STK");
        belvalio.OrderDefault ibm = new belvalio.OrderDefault();
        ibm.setParentName("STK");
        ibm.setName("IBM");
        belvalio.OrderDefaultNode node = new belvalio.OrderDefaultNode(stocks);
        node.getChildren().add(new belvalio.OrderDefaultNode(ibm));
        // The stocks node with its child goes under the root link, giving the chain root, stock
        // preset, symbol preset.
        context.getOrderDefaultSet().getRootLink().getChildren().add(new belvalio.OrderDefaultLink(node));
        typeTicker("IBM", 8314);
        onEdt(new Runnable() {
            public void run() {
                clickTickerMenu(0, trader.common.tag.TagConstants.ORDER_DEFAULTS.getText());
            }
        });
        // A second event task checks, after the click's queued work has run, that a configuration
        // window is showing.
        onEdt(new Runnable() {
            public void run() {
                boolean shown = false;
                Window[] windows = Window.getWindows();
                for (int i = 0; i < windows.length; i++)
                    shown |= windows[i].isShowing() && windows[i] instanceof feature.configure.ConfigWindow;
                assertTrue(shown, "the configuration window opens");
            }
        });
    }

    @Test
    void afterFillsThePositionsToolShowsTheSharesOfEachAccount() throws Exception {
        start();
        typeTicker("IBM", 8314);
        // the session's accounts as the server announces them, and a fill in each
        context.getAccountRegistry().register("DU1", null);
        context.getAccountRegistry().register("DU2", null);
        // Side '1' for 300 on the first account and side '2' for 100 on the second. The window
        // must show 300 long, -100 short and the sum of 200.
        fill("E1", "DU1", '1', 300);
        fill("E2", "DU2", '2', 100);
        final AccountSharesWindow window = showPositions();
        onEdt(new Runnable() {
            public void run() {
                // The three value cells are read in component order as Long, Short and Total, and
                // the per-account table holds one row for each account.
                assertEquals("300 -100 200 ", cells(window.getContentPane()));
                javax.swing.JTable table = findTable(window.getContentPane());
                assertEquals(2, table.getRowCount());
                assertEquals("DU1", table.getValueAt(0, 0));
                assertEquals(300.0, table.getValueAt(0, 1));
                assertEquals("DU2", table.getValueAt(1, 0));
                assertEquals(-100.0, table.getValueAt(1, 1));
            }
        });
    }

    private static void fill(String id, String account, char side, int quantity) {
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(("35=8|17=" + id + "|11=7|37=7|1=" + account
                + "|6008=8314|55=IBM|54=" + side + "|32=" + quantity + "|31=2.5|150=F|60=20240105-14:30:01|").replace('|', FixMessage.SEPARATOR)));
    }

    /** The texts of the window's value cells (Long, Short, Total), each followed by a space. */
    private static String cells(java.awt.Container root) {
        // A depth-first walk collects DecoratedCell texts in component order, so the Long, Short,
        // Total order depends on the window's container tree.
        String result = "";
        for (int i = 0; i < root.getComponentCount(); i++) {
            java.awt.Component c = root.getComponent(i);
            if (c instanceof trader.order.confirm.DecoratedCell)
                result += ((trader.order.confirm.DecoratedCell) c).getText() + " ";
            else if (c instanceof java.awt.Container)
                result += cells((java.awt.Container) c);
        }
        return result;
    }

    /**
     * Returns the first JTable found in depth-first order, or null.
     */
    private static javax.swing.JTable findTable(java.awt.Container root) {
        for (int i = 0; i < root.getComponentCount(); i++) {
            java.awt.Component c = root.getComponent(i);
            javax.swing.JTable inner = c instanceof javax.swing.JTable ? (javax.swing.JTable) c
                    : c instanceof java.awt.Container ? findTable((java.awt.Container) c) : null;
            if (inner != null)
                return inner;
        }
        return null;
    }

    /** Selects the first row and runs the positions tool on it; the shares window it shows. */
    private AccountSharesWindow showPositions() throws Exception {
        final Window[] shown = new Window[1];
        onEdt(new Runnable() {
            public void run() {
                page.getTable().setRowSelectionInterval(0, 0);
                try {
                    // The action gets an event whose source is the page table, with row 0 selected
                    // just before.
                    new pelbetec.ShowPositionsAction().execute(new java.util.EventObject(page.getTable()));
                } catch (pelbetec.InsufficientDataException e) {
                    throw new AssertionError(e);
                }
                Window[] windows = Window.getWindows();
                for (int i = 0; i < windows.length; i++)
                    if (windows[i] instanceof AccountSharesWindow && windows[i].isShowing())
                        shown[0] = windows[i];
            }
        });
        // The last showing shares window found is returned; the test fails if none shows.
        assertNotNull(shown[0], "no positions window");
        return (AccountSharesWindow) shown[0];
    }

    @Test
    void cancelInTheTickerMenuOfAnUnsentOrderRowTakesTheRowOffThePageAndTheOrderOutOfTheSessionsOrders() throws Exception {
        start();
        typeTicker("IBM", 8314);
        final RowContext orderRow = buyFromTickerMenu(0);
        final Order order = orderRow.getOrder();
        // The unsent order is in the order book as soon as Buy adds it.
        assertTrue(context.getOrderBook().getAll().contains(order));
        onEdt(new Runnable() {
            public void run() {
                clickTickerMenu(page.rowIndexOf(orderRow), "Cancel");
            }
        });
        // rowIndexOf returns -1 once the row is off the page, and the order must also be gone from
        // the book.
        assertEquals(-1, page.rowIndexOf(orderRow));
        assertTrue(!context.getOrderBook().getAll().contains(order));
    }

    @Test
    void cancelAllTakesTheRowOfAnUnsentOrderOffThePage() throws Exception {
        start();
        typeTicker("IBM", 8314);
        final RowContext orderRow = buyFromTickerMenu(0);
        onEdt(new Runnable() {
            public void run() {
                // The message is disabled only while cancelAll runs and is re-enabled in finally,
                // so later tests see it enabled even if cancelAll throws.
                feature.messages.Messages.CANCEL_ALL_ORDERS_NAME.setEnabled(false);
                try {
                    AppContext.getMainFrame().getOrderActions().cancelAll();
                } finally {
                    feature.messages.Messages.CANCEL_ALL_ORDERS_NAME.setEnabled(true);
                }
            }
        });
        assertEquals(-1, page.rowIndexOf(orderRow));
    }
}
