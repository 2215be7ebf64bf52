/*
 * Drives the Market Scanner page end to end against a LoginServer started on a free port for each
 * test. Setup logs in through the login window, opens the page through its menu action and picks
 * the first instrument once the list has filled. Each test then presses Query and reads the result
 * rows by conid, and trades on the server's market to move prices and quotes. Every read of Swing
 * state goes through invokeAndWait, and waitFor polls until a condition holds or about twenty
 * seconds pass, after which the assertion that follows reports any mismatch. The after-each step
 * closes the server, logs off and disposes the login window and main frame, so the next test
 * starts with no session.
 */
package scanner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jclient.AppContext;
import jclient.LaunchContext;
import jclient.Launcher;
import loginserver.LoginServer;
import obtator.feature.welcome.Splash;
import obtator.jclient.login.LoginModel;
import obtator.jclient.login.LoginUtils;
import obtator.jutils.AppLog;
import obtator.teltelio.ScanOwner;
import pelbetec.ShowMarketScannerAction;

/**
 * The Scanner page against the stand-in server started here: the user logs in, opens the page, picks
 * US Stocks and queries; the stand-in's scan answers from its prices and its fills.
 */
class ScannerStandInTest
{
    /**
     * Started fresh for each test; its market's trade calls are the fills that move the scans and
     * quotes.
     */
    private LoginServer server;
    /**
     * The login window built from the launch's login model and submitted in setup.
     */
    private ScanOwner window;
    /**
     * The scanner page opened in setup, read by conids and row.
     */
    private ScannerTab tab;

    @BeforeEach
    void logInAndOpenTheScanner(@TempDir Path dir) throws Exception
    {
        // the program starts with no session: one that an earlier test left logged in is not taken over
        if (AppContext.hasInstance())
            AppContext.getInstance().setLoggedIn(false);
        // Port 0 lets the server take any free port, which the launch below is then given through
        // getPort; accounts come from the users file.
        server = new LoginServer(0, new File("stubs/loginserver/users.txt"));
        server.start();
        // The temporary directory is the program's data directory, and the peer argument points
        // the client at the server just started.
        LaunchContext context = Launcher.start(new String[] {dir.toString(), "peer=localhost:" + server.getPort()});
        final LoginModel model = LoginUtils.createLoginModel(context.getLoginSettings(), context.getSettings());
        SwingUtilities.invokeAndWait(() -> {
            // Filled and submitted on the event thread; find leaves password fields out of a
            // JTextField search, so get(0) is the user name field.
            window = new ScanOwner(model, false);
            window.setVisible(true);
            ((JTextField) find(window, JTextField.class).get(0)).setText("trader");
            ((JPasswordField) find(window, JPasswordField.class).get(0)).setText("trader1");
            ((JButton) find(window, JButton.class).get(0)).doClick();
        });
        // Login finishes asynchronously, so the page is opened only once the session is started
        // and its main frame is visible.
        waitFor(() -> AppContext.hasInstance() && AppContext.isStarted() && AppContext.getMainFrame() != null && AppContext.getMainFrame().isVisible());
        // the ticker menu's Fundamentals_menu > Market_depth_menu > Market_scanner
        SwingUtilities.invokeAndWait(() -> {
            try {
                // Runs the action behind the menu path above; the event's source is the main
                // frame.
                new ShowMarketScannerAction().execute(new EventObject(AppContext.getMainFrame()));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            // The action leaves the new page selected in the main frame, so the selected item is
            // the page.
            tab = (ScannerTab) AppContext.getMainFrame().getSelectedItem();
        });
        final JComboBox instruments = (JComboBox) tab.getHeaderPanel().instrumentModel().getComponent();
        // The instrument list fills only after the scanner parameters arrive, so the test waits
        // for all three entries before taking the first, which the tests treat as US Stocks.
        waitFor(() -> instruments.getItemCount() == 3);
        SwingUtilities.invokeAndWait(() -> instruments.setSelectedIndex(0));
    }

    @AfterEach
    void stop() throws Exception
    {
        server.close();
        SwingUtilities.invokeAndWait(() -> {
            // the session ends, so that the next test's session logs on to market data again
            AppContext.getInstance().logOff();
            Splash.closeSplash();
            // Listeners come off the login window before it is disposed, so none of them react to
            // the dispose.
            for (java.awt.event.WindowListener l : window.getWindowListeners())
                window.removeWindowListener(l);
            window.dispose();
            if (AppContext.getMainFrame() != null)
                AppContext.getMainFrame().dispose();
        });
        AppLog.close();
    }

    @Test
    void queryListsTheStocksRankedByTheScanAndAFillReranksTheContinuousScan() throws Exception
    {
        // The default scan type is queried; the ranking below shows it orders by the rise since
        // the close.
        SwingUtilities.invokeAndWait(() -> tab.getQueryButton().doClick());
        // the stand-in's stocks that rose since the close, most first: MSFT +1.31%, IBM +0.91% (AAPL and XOM fell)
        waitFor(() -> conids().equals("[1003, 1001]"));
        assertEquals("[1003, 1001]", conids());
        // a fill at 195 lifts AAPL (close 191.40) to +1.88%: the continuous scan comes again, AAPL first
        server.getMarket().trade(null, 1002, 100, 195.0);
        waitFor(() -> conids().equals("[1002, 1003, 1001]"));
        assertEquals("[1002, 1003, 1001]", conids());
    }

    @Test
    void losersRankFallenStocksFirstAndThePriceFilterNarrowsThem() throws Exception
    {
        // Index 1 of the type list is Top % Losers; selecting it and querying in one event-thread
        // task keeps the two steps in order.
        SwingUtilities.invokeAndWait(() -> {
            ((JComboBox) tab.getHeaderPanel().typeModel().getComponent()).setSelectedIndex(1);
            tab.getQueryButton().doClick();
        });
        // Top % Losers: XOM -0.75%, then AAPL -0.68% (MSFT and IBM rose)
        waitFor(() -> conids().equals("[1004, 1002]"));
        assertEquals("[1004, 1002]", conids());
        // the Filters panel's Price row: Below 150 keeps XOM (105.30) alone
        SwingUtilities.invokeAndWait(() -> {
            // The filter panel's text fields in component order; index 1 is the Price row's Below
            // field, and 150 keeps XOM at 105.30 while AAPL, near 190, drops out.
            List fields = find(tab.getHeaderPanel().getFilterPanel(), JTextField.class);
            ((JTextField) fields.get(1)).setText("150");
            tab.getQueryButton().doClick();
        });
        waitFor(() -> conids().equals("[1004]"));
        assertEquals("[1004]", conids());
    }

    @Test
    void aResultRowFollowsItsQuoteUntilItLeavesTheTable() throws Exception
    {
        SwingUtilities.invokeAndWait(() -> tab.getQueryButton().doClick());
        // the rows come with the response, their contracts with the lookups' answers
        waitFor(() -> {
            try {
                // The snapshot comes after the row, once its contract lookup answers, so both are
                // waited for before the quote is read.
                return conids().equals("[1003, 1001]") && row(0).getSnapshot() != null;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // MSFT, which no page row follows, shows the stand-in's quote, and a fill moves it
        final jclient.MarketData msft = row(0).getSnapshot().getMarketData();
        // The quote fills asynchronously, so the bid is polled before all three fields are
        // checked.
        waitFor(() -> msft.getBid() == 410.4);
        assertEquals(410.4, msft.getBid());
        assertEquals(410.6, msft.getAsk());
        assertEquals(410.5, msft.getLast());
        // A fill at 412 on conid 1003, MSFT, moves only its last price, which reaches the row's
        // market data through its subscription.
        server.getMarket().trade(null, 1003, 100, 412.0);
        waitFor(() -> msft.getLast() == 412.0);
        assertEquals(412.0, msft.getLast());
        // Top % Losers lists XOM and AAPL: the MSFT row leaves, and with it the quote's subscription
        SwingUtilities.invokeAndWait(() -> {
            ((JComboBox) tab.getHeaderPanel().typeModel().getComponent()).setSelectedIndex(1);
            tab.getQueryButton().doClick();
        });
        waitFor(() -> conids().equals("[1004, 1002]"));
        // XOM's row, now first, holds a subscribed quote, while MSFT's market data, in no row any
        // more, has been unsubscribed.
        assertTrue(row(0).getSnapshot().getMarketData().isSubscribed());
        assertTrue(!msft.isSubscribed());
        // XOM's row, selected, shows the table's selection colour
        final java.awt.Color[] shown = new java.awt.Color[2];
        SwingUtilities.invokeAndWait(() -> {
            Instrument2.ResultTable table = tab.getHeaderPanel().tableModel().getTable();
            table.setRowSelectionInterval(0, 0);
            // prepareRenderer returns the component as it would paint cell (0, 0), so its
            // background shows whether the selection colour is applied.
            shown[0] = table.prepareRenderer(table.getCellRenderer(0, 0), 0, 0).getBackground();
            shown[1] = table.getSelectionBackground();
        });
        assertEquals(shown[1], shown[0]);
    }

    @Test
    void orderTicketOnAResultRowOrdersThatRowsContract() throws Exception
    {
        // the page's IBM row stays selected behind the Scanner page
        final jclient.AccountInfo page = AppContext.getMainFrame().getAccountInfo();
        // A main page row set to IBM is inserted before the query; the wait below holds until that
        // row resolves to conid 1001 as well.
        SwingUtilities.invokeAndWait(() -> {
            page.insertRows(0, "", true);
            page.getUnderlyingModel().setUnderlying("IBM", page.getRow(0));
            tab.getQueryButton().doClick();
        });
        waitFor(() -> conids().equals("[1003, 1001]") && page.getRow(0).getSnapshot().getConid() == 1001);
        SwingUtilities.invokeAndWait(() -> {
            page.getTable().setRowSelectionInterval(0, 0);
            // Submit confirmation is switched off so the ticket's OK sends the order at once; it
            // is switched back on once the fill is seen.
            feature.messages.Messages.CONFIRM_TICKET_SUBMIT_NAME.setEnabled(false);
        });
        // a right press on MSFT's row, then the ticker menu's Trading_tools_menu > Order_Ticket
        SwingUtilities.invokeLater(() -> {
            // Run with invokeLater, since the Order_Ticket item opens a modal ticket that blocks
            // until answered; the polling below answers it.
            Instrument2.ResultTable table = tab.getHeaderPanel().tableModel().getTable();
            java.awt.Rectangle cell = table.getCellRect(0, 0, true);
            // A synthetic right-button press with the popup trigger flag set opens the row's
            // context menu, which becomes the first element of the selected menu path.
            table.dispatchEvent(new java.awt.event.MouseEvent(table, java.awt.event.MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                java.awt.event.InputEvent.BUTTON3_DOWN_MASK, cell.x + 5, cell.y + 5, 1, true, java.awt.event.MouseEvent.BUTTON3));
            javax.swing.JPopupMenu menu = (javax.swing.JPopupMenu) javax.swing.MenuSelectionManager.defaultManager().getSelectedPath()[0];
            javax.swing.JMenuItem item = null;
            // Searches the popup's submenus for Trading_tools_menu and keeps its Order_Ticket
            // item.
            for (Object tools : find(menu, javax.swing.JMenu.class))
                if ("Trading_tools_menu".equals(((javax.swing.JMenu) tools).getText()))
                    for (Component c : ((javax.swing.JMenu) tools).getMenuComponents())
                        if (c instanceof javax.swing.JMenuItem && "Order_Ticket".equals(((javax.swing.JMenuItem) c).getText()))
                            item = (javax.swing.JMenuItem) c;
            // The popup is hidden before the item is clicked, as a real menu closes when an item
            // is chosen.
            menu.setVisible(false);
            item.doClick();
        });
        // the ticket asks the quantity of MSFT: 100 and OK
        final Object[] message = new Object[1];
        waitFor(() -> {
            try {
                // Each poll looks among the showing dialogs for one holding a JOptionPane, records
                // its message and answers it with quantity 100 and OK; setting the value is what
                // lets the modal ticket close.
                SwingUtilities.invokeAndWait(() -> {
                    for (java.awt.Window w : java.awt.Window.getWindows())
                        if (w instanceof javax.swing.JDialog && w.isShowing() && ((javax.swing.JDialog) w).getContentPane().getComponent(0) instanceof javax.swing.JOptionPane) {
                            javax.swing.JOptionPane ticket = (javax.swing.JOptionPane) ((javax.swing.JDialog) w).getContentPane().getComponent(0);
                            message[0] = ticket.getMessage();
                            ticket.setInputValue("100");
                            ticket.setValue(Integer.valueOf(javax.swing.JOptionPane.OK_OPTION));
                        }
                });
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return message[0] != null;
        });
        // The ticket names MSFT even though IBM stays selected on the main page, so the
        // right-pressed result row decides the contract.
        assertEquals("Buy MSFT SMART", message[0]);
        // the order goes out for MSFT and fills at its ask
        final jclient.Order[] filled = new jclient.Order[1];
        waitFor(() -> {
            // The order with 100 filled is taken as the one the ticket sent.
            for (Object o : AppContext.getInstance().getOrderBook().getAll())
                if (((jclient.Order) o).getFilled() == 100)
                    filled[0] = (jclient.Order) o;
            return filled[0] != null;
        });
        SwingUtilities.invokeAndWait(() -> feature.messages.Messages.CONFIRM_TICKET_SUBMIT_NAME.setEnabled(true));
        // 1003 is MSFT's conid, the right-pressed row's contract.
        assertEquals(1003, filled[0].getContract().getConid());
    }

    /**
     * Reads one result row on the event thread, passing it out through a one-element array because
     * the lambda cannot assign a local.
     */
    private ScanRow row(final int index) throws Exception
    {
        final ScanRow[] row = new ScanRow[1];
        SwingUtilities.invokeAndWait(() -> row[0] = (ScanRow) ((Instrument2.ResultRows) tab.getHeaderPanel().tableModel().getScanModel()).getRows().get(index));
        return row[0];
    }

    /** The conids of the result rows, in their order. */
    private String conids()
    {
        // Collected on the event thread; List.toString gives the form the tests compare, such as
        // [1003, 1001] for MSFT then IBM.
        final List ids = new ArrayList();
        try {
            SwingUtilities.invokeAndWait(() -> {
                Instrument2.ResultRows rows = (Instrument2.ResultRows) tab.getHeaderPanel().tableModel().getScanModel();
                for (int i = 0; i < rows.getRowCount(); i++)
                    ids.add(Integer.valueOf(((ScanRow) rows.getRows().get(i)).getContract2().getContractID()));
            });
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return ids.toString();
    }

    private static void waitFor(BooleanSupplier condition) throws Exception
    {
        // Up to 200 polls 100 ms apart, about 20 seconds; it returns whether or not the condition
        // held.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++)
            Thread.sleep(100);
    }

    private static List find(Container root, Class type)
    {
        List found = new ArrayList();
        for (Component c : root.getComponents()) {
            // Depth first, in component order; a JTextField search skips JPasswordField, which
            // extends it, so password fields are never returned as text fields.
            if (type.isInstance(c) && !(type == JTextField.class && c instanceof JPasswordField))
                found.add(c);
            if (c instanceof Container)
                found.addAll(find((Container) c, type));
        }
        return found;
    }
}
