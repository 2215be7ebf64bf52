/*
 * Drives the trades window end to end. openWindow builds a session per test, answers the contract
 * request that the session sends for a new ticker row, feeds execution reports through the
 * session's FIX handler, selects the row and clicks Executions, then polls until a TradesWindow
 * shows. The fake session keeps the last outgoing message in sent; openWindow reads it to answer
 * the contract request, and the last test reads it to check the order. Input is simulated with
 * Swing events posted on the event thread, and empty invokeAndWait calls wait for queued work
 * before assertions read the table.
 */
package talrenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;

import belvalio.MainContent;
import belvalio.ShowOrderType;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.AppContextTest;
import jclient.WelcomeHandler;

import jcolumn.TradingLayoutType;

import obtator.jconnection.FixLogonHandlers;
import obtator.jconnection.Session;
import obtator.jfix.FixMessage;

import org.junit.jupiter.api.Test;

import trader.tab.TabIndexStrategy;

/** Trading > Executions on a selected ticker row opens the trades window on that contract's fills. */
class TradesWindowTest {
    /**
     * The last message the fake session was asked to send; each send overwrites it, so it first
     * holds the contract request and later the order.
     */
    private String sent;
    /**
     * Set in the first event-thread runnable of openWindow and read in the second.
     */
    private AccountInfo page;

    private static void receive(String fields) {
        // Called from the test thread, not the event thread.
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(fields.replace('|', FixMessage.SEPARATOR)));
    }

    private static void onEdt(Runnable r) throws Exception {
        // Runs r on the event thread and blocks until it ends, so an empty runnable waits out
        // everything queued before it.
        SwingUtilities.invokeAndWait(r);
    }

    /**
     * Depth-first search of a menu tree for a leaf item whose text matches exactly. A JMenu is
     * never returned itself, but its sub-elements are still searched. Returns null when nothing
     * matches.
     */
    private static JMenuItem find(MenuElement[] elements, String text) {
        for (int i = 0; i < elements.length; i++) {
            if (elements[i] instanceof JMenuItem && !(elements[i] instanceof JMenu) && text.equals(((JMenuItem) elements[i]).getText()))
                return (JMenuItem) elements[i];
            // Descends into popups and submenus whether or not the element itself matched.
            JMenuItem inner = find(elements[i].getSubElements(), text);
            if (inner != null)
                return inner;
        }
        return null;
    }

    /** A session with a ticker row IBM and the fills given, the row selected and Trading_menu > Executions clicked. */
    private TradesWindow openWindow(String[] fills) throws Exception {
        final AppContext context = AppContextTest.freshContext();
        // The anonymous Session overrides sendMessage to store the message in sent and report
        // success.
        context.connection = new jconnection.Connection(new Session(null, "user", null) {
            public boolean sendMessage(String fields) {
                sent = fields;
                return true;
            }
        });
        // Pages, frames and tables are built on the event thread.
        onEdt(new Runnable() {
            public void run() {
                context.setLoggedIn(true);
                context.start();
                new WelcomeHandler().onReady();
                page = AccountInfo.create("Page1", "", "", 0, TradingLayoutType.loadLayout(null), false,
                        ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
                context.getPageManager().addPage(page, AppContext.getMainFrame(), new MainContent(), TabIndexStrategy.DEFAULT);
                // Inserts one empty row at the top and gives it the symbol. After this, sent must
                // hold the request that the next step answers.
                page.insertRows(0, "", true);
                page.getUnderlyingModel().setUnderlying("IBM", page.getRow(0));
            }
        });
        // Answers the request by sending it back with its message type changed, an exchange field
        // added and the contract id that the fills below carry.
        receive(sent.replace("35=U", "35=d") + "207=SMART" + FixMessage.SEPARATOR + "6008=8314" + FixMessage.SEPARATOR);
        // The fills arrive only after the row's contract is known.
        for (int i = 0; i < fills.length; i++)
            receive(fills[i]);
        onEdt(new Runnable() {
            public void run() {
                // Selecting row 0 makes Executions apply to that row's contract.
                page.getTable().setRowSelectionInterval(0, 0);
                JMenu menu = null;
                // Finds the Trading menu by its text; getMenu can return null for a menu bar entry
                // that is not a JMenu, hence the null check.
                for (int i = 0; i < AppContext.getMainFrame().getJMenuBar().getMenuCount(); i++)
                    if (AppContext.getMainFrame().getJMenuBar().getMenu(i) != null
                            && "Trading_menu".equals(AppContext.getMainFrame().getJMenuBar().getMenu(i).getText()))
                        menu = AppContext.getMainFrame().getJMenuBar().getMenu(i);
                // The popup is opened for the lookup, as a user would open it, and is closed again
                // before the click.
                menu.setSelected(true);
                menu.setPopupMenuVisible(true);
                JMenuItem item = find(menu.getPopupMenu().getSubElements(), "Executions");
                menu.setPopupMenuVisible(false);
                menu.setSelected(false);
                // Executions must be enabled once a row with a contract is selected.
                assertTrue(item.isEnabled());
                item.doClick();
            }
        });
        // Polls for up to 20 seconds, 50 ms apart, flushing the event queue before each look for a
        // showing TradesWindow.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            onEdt(new Runnable() {
                public void run() {
                }
            });
            for (Frame f : Frame.getFrames())
                if (f instanceof TradesWindow && f.isShowing())
                    return (TradesWindow) f;
        }
        // Returns null on timeout; the callers' assertions then fail.
        return null;
    }

    @Test
    void tradingExecutionsShowsTheSelectedContractsFills() throws Exception {
        TradesWindow window = openWindow(new String[] {
                "35=8|17=E1|11=7|37=7|55=IBM|167=STK|6008=8314|54=1|32=100|31=120|150=F|60=20240105-14:30:01|",
                "35=8|17=E2|11=8|37=8|55=MSFT|167=STK|6008=272093|54=2|32=50|31=300|150=F|60=20240105-14:30:02|" });
        assertNotNull(window);
        final GridView table = window.getTable();
        // One row: the other contract's fill is left out.
        assertEquals(1, table.getRowCount());
        // the Trades page's default columns: ExecId first, Quantity fourth
        assertEquals("E1", table.getValueAt(0, 0));
        // Quantity is column 3 and symbol is column 4, both shown as text.
        assertEquals("100", table.getValueAt(0, 3));
        assertEquals("IBM", table.getValueAt(0, 4));
        // a later fill joins the open window (newest first); a click on the Quantity header sorts by it
        receive("35=8|17=E3|11=9|37=9|55=IBM|167=STK|6008=8314|54=1|32=300|31=121|150=F|60=20240105-14:30:03|");
        // Loops without sleeping, flushing the event queue until the new fill's row shows, for up
        // to 20 seconds.
        for (long end = System.currentTimeMillis() + 20000; table.getRowCount() < 2 && System.currentTimeMillis() < end;)
            onEdt(new Runnable() {
                public void run() {
                }
            });
        assertEquals(2, table.getRowCount());
        onEdt(new Runnable() {
            public void run() {
                javax.swing.table.JTableHeader header = table.getTableHeader();
                // A click 5 px inside the Quantity header cell, with a click count of 1.
                java.awt.Rectangle r = header.getHeaderRect(3);
                header.dispatchEvent(new java.awt.event.MouseEvent(header, java.awt.event.MouseEvent.MOUSE_CLICKED,
                        System.currentTimeMillis(), 0, r.x + 5, r.y + 5, 1, false, java.awt.event.MouseEvent.BUTTON1));
            }
        });
        // Waits for the sort to be applied before reading rows.
        onEdt(new Runnable() {
            public void run() {
            }
        });
        // Sorted ascending, 100 is now above 300, whereas newest first had put the 300 fill on
        // top.
        assertEquals("100", table.getValueAt(0, 3));
        assertEquals("300", table.getValueAt(1, 3));
        window.dispose();
    }

    /** Clicks the item of the window's View menu named so, as the menu opens. */
    private static void clickView(TradesWindow window, String text) throws Exception {
        // The window's first menu is taken as View.
        final JMenu view = window.getJMenuBar().getMenu(0);
        view.setSelected(true);
        view.setPopupMenuVisible(true);
        JMenuItem item = find(view.getPopupMenu().getSubElements(), text);
        view.setPopupMenuVisible(false);
        view.setSelected(false);
        // On failure, the message names the item that was disabled.
        assertTrue(item.isEnabled(), text);
        item.doClick();
    }

    @Test
    void averageShowsAnOrdersFillsAsOneRowThatExpands() throws Exception {
        final TradesWindow window = openWindow(new String[] {
                "35=8|17=E1|11=7|37=7|55=IBM|167=STK|6008=8314|54=1|32=100|31=120|150=F|60=20240105-14:30:01|",
                "35=8|17=E3|11=7|37=7|55=IBM|167=STK|6008=8314|54=1|32=300|31=124|150=F|60=20240105-14:30:03|" });
        // Before averaging, each fill is its own row.
        assertEquals(2, window.getTable().getRowCount());
        onEdt(new Runnable() {
            public void run() {
                try {
                    clickView(window, "Average");
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
        onEdt(new Runnable() {
            public void run() {
            }
        });
        final GridView table = window.getTable();
        // the order's two fills make one row: their quantity at their average price
        assertEquals(1, table.getRowCount());
        assertEquals("400", table.getValueAt(0, 3));
        // The average price is (100 × 120 + 300 × 124) / 400 = 49200 / 400 = 123.00, shown with
        // two decimals.
        assertEquals("123.00", table.getValueAt(0, 5));
        onEdt(new Runnable() {
            public void run() {
                // The order's row must be selected for Expand to act on it.
                table.setRowSelectionInterval(0, 0);
                try {
                    clickView(window, "Expand");
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
        onEdt(new Runnable() {
            public void run() {
            }
        });
        // expanded, each fill shows under the order's row; Collapse on a fill closes its order's row
        assertEquals(3, table.getRowCount());
        assertEquals("100", table.getValueAt(1, 3));
        // The fills follow the order's row in the order 100 then 300.
        assertEquals("300", table.getValueAt(2, 3));
        onEdt(new Runnable() {
            public void run() {
                // Row 2 is a fill, not the order's row.
                table.setRowSelectionInterval(2, 2);
                try {
                    clickView(window, "Collapse");
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
        onEdt(new Runnable() {
            public void run() {
            }
        });
        // Back to the single order row.
        assertEquals(1, table.getRowCount());
        window.dispose();
    }

    /**
     * Whether c or any component inside it has exactly this runtime class name; the search goes
     * recursively through containers.
     */
    private static boolean holds(java.awt.Component c, String className) {
        if (c.getClass().getName().equals(className))
            return true;
        if (c instanceof java.awt.Container)
            for (java.awt.Component child : ((java.awt.Container) c).getComponents())
                if (holds(child, className))
                    return true;
        return false;
    }

    @Test
    void customizeOpensTheTradesColumnsPage() throws Exception {
        // No fills are needed to open the window.
        final TradesWindow window = openWindow(new String[0]);
        onEdt(new Runnable() {
            public void run() {
                try {
                    clickView(window, "Customize");
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                // After Customize, the configuration manager's current panel must contain the
                // columns panel.
                assertTrue(holds(AppContext.getInstance().getConfigurationManager().getPanelHolder().getCurrentPanel(),
                        "feature.configure.plugins.custom.ColumnsPanel"));
            }
        });
        window.dispose();
    }
    /** A header column dragged to another place keeps that place in the Trades columns: a new trades window shows it there. */
    @Test
    void aDraggedColumnKeepsItsPlaceInTheTradesColumns() throws Exception {
        final TradesWindow window = openWindow(new String[0]);
        final TradesWindow[] next = new TradesWindow[1];
        onEdt(new Runnable() {
            public void run() {
                javax.swing.table.JTableHeader header = window.getTable().getTableHeader();
                java.awt.Rectangle first = header.getHeaderRect(0);
                // The drop point is past column 1's start by half of column 0's width plus 5 px,
                // far enough for the header to move the dragged column over its neighbour.
                int to = header.getHeaderRect(1).x + first.width / 2 + 5;
                // Press with the left button down, then drag in 10 px steps, then release at the
                // drop point.
                header.dispatchEvent(new java.awt.event.MouseEvent(header, java.awt.event.MouseEvent.MOUSE_PRESSED,
                        System.currentTimeMillis(), java.awt.event.InputEvent.BUTTON1_DOWN_MASK, first.x + 5, 5, 1, false, 1));
                for (int x = first.x + 5; x <= to; x += 10)
                    header.dispatchEvent(new java.awt.event.MouseEvent(header, java.awt.event.MouseEvent.MOUSE_DRAGGED,
                            System.currentTimeMillis(), java.awt.event.InputEvent.BUTTON1_DOWN_MASK, x, 5, 0, false, 1));
                header.dispatchEvent(new java.awt.event.MouseEvent(header, java.awt.event.MouseEvent.MOUSE_RELEASED,
                        System.currentTimeMillis(), 0, to, 5, 1, false, 1));
                // A second window opened after the drag shows whether the new column order was
                // kept.
                next[0] = TradesWindow.open(null, null);
            }
        });
        // ExecId, first by default, now stands after Account
        assertEquals("Account", next[0].getTable().getColumnName(0));
        assertEquals("ExecId", next[0].getTable().getColumnName(1));
        next[0].dispose();
        window.dispose();
    }

    /** A fill that names only its contract's id shows the symbol of the session's contract with that id. */
    @Test
    void aFillWithoutItsSymbolShowsTheSessionsContractsSymbol() throws Exception {
        // This fill carries no symbol field, only the contract id.
        TradesWindow window = openWindow(new String[] {
                "35=8|17=E1|11=7|37=7|167=STK|6008=8314|54=1|32=100|31=120|150=F|60=20240105-14:30:01|" });
        // The symbol column shows the symbol of the contract that openWindow answered with that
        // id.
        assertEquals("IBM", window.getTable().getValueAt(0, 4));
        window.dispose();
    }

    /** The rows open newest first: today's fill (shown as a time) above an earlier day's (shown as a date). */
    @Test
    void todaysFillIsAboveAnEarlierDaysFill() throws Exception {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.set(java.util.Calendar.HOUR_OF_DAY, 0);
        day.set(java.util.Calendar.MINUTE, 0);
        // Today at 00:00:30 local time.
        day.set(java.util.Calendar.SECOND, 30);
        java.text.SimpleDateFormat fix = new java.text.SimpleDateFormat("yyyyMMdd-HH:mm:ss");
        // The fill times are written in GMT, in the FIX timestamp layout.
        fix.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
        String today = fix.format(day.getTime());
        // Three days before today.
        day.add(java.util.Calendar.DAY_OF_MONTH, -3);
        // The older fill is received first.
        TradesWindow window = openWindow(new String[] {
                "35=8|17=OLD|11=7|37=7|55=IBM|167=STK|6008=8314|54=1|32=100|31=120|150=F|60=" + fix.format(day.getTime()) + "|",
                "35=8|17=NEW|11=8|37=8|55=IBM|167=STK|6008=8314|54=1|32=50|31=121|150=F|60=" + today + "|" });
        // The newer fill, NEW, is shown on top.
        assertEquals("NEW", window.getTable().getValueAt(0, 0));
        assertEquals("OLD", window.getTable().getValueAt(1, 0));
        window.dispose();
    }

    /**
     * A double click on an order's row opens its fills; a right press on a fill offers Modify_and_Submit, whose ticket
     * (the fill's side and size) sends the order with the size typed.
     */
    @Test
    void aDoubleClickOpensAnOrdersFillsAndModifyAndSubmitSendsTheFillsOrderAgain() throws Exception {
        // Two fills of one order, both for account DU1.
        final TradesWindow window = openWindow(new String[] {
                "35=8|17=E1|11=7|37=7|55=IBM|167=STK|6008=8314|54=1|32=100|31=120|150=F|60=20240105-14:30:01|1=DU1|",
                "35=8|17=E3|11=7|37=7|55=IBM|167=STK|6008=8314|54=1|32=300|31=124|150=F|60=20240105-14:30:03|1=DU1|" });
        onEdt(new Runnable() {
            public void run() {
                try {
                    // The Average view makes row 0 the order's row.
                    clickView(window, "Average");
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
        final GridView table = window.getTable();
        onEdt(new Runnable() {
            public void run() {
                // A double click (click count 2) on the order row's third cell.
                java.awt.Rectangle r = table.getCellRect(0, 2, true);
                table.dispatchEvent(new java.awt.event.MouseEvent(table, java.awt.event.MouseEvent.MOUSE_CLICKED,
                        System.currentTimeMillis(), 0, r.x + 2, r.y + 2, 2, false, java.awt.event.MouseEvent.BUTTON1));
            }
        });
        onEdt(new Runnable() {
            public void run() {
            }
        });
        // The order's row followed by its two fills.
        assertEquals(3, table.getRowCount());
        final javax.swing.JPopupMenu[] menu = new javax.swing.JPopupMenu[1];
        onEdt(new Runnable() {
            public void run() {
                // Turned off here and turned back on after the ticket has been answered.
                feature.messages.Messages.CONFIRM_TICKET_SUBMIT_NAME.setEnabled(false);
                java.awt.Rectangle r = table.getCellRect(2, 2, true);
                // A press that is marked as the popup trigger, with the right button, on row 2,
                // the 300 fill.
                table.dispatchEvent(new java.awt.event.MouseEvent(table, java.awt.event.MouseEvent.MOUSE_PRESSED,
                        System.currentTimeMillis(), 0, r.x + 2, r.y + 2, 1, true, java.awt.event.MouseEvent.BUTTON3));
                // Keeps the last element of the menu selection path, taken here as the popup just
                // shown.
                for (MenuElement e : javax.swing.MenuSelectionManager.defaultManager().getSelectedPath())
                    menu[0] = (javax.swing.JPopupMenu) e;
            }
        });
        assertNotNull(menu[0]);
        final JMenuItem item = (JMenuItem) menu[0].getComponent(0);
        assertEquals("Modify_and_Submit...", item.getText());
        assertTrue(item.isEnabled());
        // The right press also selected the fill's row.
        assertEquals(2, table.getSelectedRow());
        // Posted with invokeLater so the test thread stays free to find and answer the ticket
        // while the click runs.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                menu[0].setVisible(false);
                item.doClick();
            }
        });
        final javax.swing.JOptionPane[] ticket = new javax.swing.JOptionPane[1];
        final String[] asked = new String[2];
        // Polls for up to 400 × 50 ms = 20 seconds for the ticket.
        for (int i = 0; i < 400 && ticket[0] == null; i++) {
            Thread.sleep(50);
            onEdt(new Runnable() {
                public void run() {
                    // A showing dialog whose first content component is a JOptionPane is taken as
                    // the ticket.
                    for (java.awt.Window w : java.awt.Window.getWindows())
                        if (w instanceof javax.swing.JDialog && w.isShowing()
                                && ((javax.swing.JDialog) w).getContentPane().getComponent(0) instanceof javax.swing.JOptionPane)
                            ticket[0] = (javax.swing.JOptionPane) ((javax.swing.JDialog) w).getContentPane().getComponent(0);
                    if (ticket[0] != null) {
                        asked[0] = String.valueOf(ticket[0].getMessage());
                        asked[1] = String.valueOf(ticket[0].getInitialSelectionValue());
                        // Types 250 as the size, then answers OK.
                        ticket[0].setInputValue("250");
                        ticket[0].setValue(Integer.valueOf(javax.swing.JOptionPane.OK_OPTION));
                    }
                }
            });
        }
        onEdt(new Runnable() {
            public void run() {
                feature.messages.Messages.CONFIRM_TICKET_SUBMIT_NAME.setEnabled(true);
            }
        });
        assertNotNull(ticket[0], "no order ticket");
        // The ticket text begins with the fill's side, Buy, and names the symbol.
        assertTrue(asked[0].startsWith("Buy ") && asked[0].contains("IBM"), asked[0]);
        // The size offered is the clicked fill's quantity, 300.
        assertEquals("300", asked[1]);
        // The sent order carries ORD, the fill's account DU1, the typed quantity 250 (FIX tag 38)
        // and the buy side (tag 54 = 1).
        assertTrue(sent.contains("320=ORD") && sent.contains(FixMessage.SEPARATOR + "1=DU1" + FixMessage.SEPARATOR) && sent.contains(FixMessage.SEPARATOR + "38=250" + FixMessage.SEPARATOR)
                && sent.contains(FixMessage.SEPARATOR + "54=1" + FixMessage.SEPARATOR), sent);
        window.dispose();
    }
}
