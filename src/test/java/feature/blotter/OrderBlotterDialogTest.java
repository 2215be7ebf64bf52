/*
 * Drives Open_Blotter end to end. openBlotterOnOrderRow logs in with a recording session, types
 * IBM and fakes the server's definition. It clicks Buy in the ticker popup to make an order row,
 * selects it, opens the ticker menu again, clicks Open_Blotter, then polls for the dialog. The
 * tests fill the dialog's text fields in layout order, press OK, and read its private entry by
 * reflection. okMessage and showingDialog poll over several event-thread turns because the dialog
 * and its messages appear on later events.
 */
package feature.blotter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.JWindow;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import belvalio.MainContent;
import belvalio.ShowOrderType;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.AppContextTest;
import jclient.CustomTable;
import jclient.Order;
import jclient.WelcomeHandler;

import jcolumn.TradingLayoutType;

import obtator.jconnection.FixLogonHandlers;
import obtator.jconnection.Session;
import obtator.jfix.FixMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import trader.common.tag.TagConstants;
import trader.tab.TabIndexStrategy;

/** Open_Blotter on a selected order row opens the blotter's order dialog on that order; OK keeps the values typed, or refuses them with a message. */
class OrderBlotterDialogTest {

    /** Keeps what the program sends instead of writing it to a server. */
    static class RecordingSession extends Session {
        /**
         * Holds only the last message sent, so each send overwrites the one before. It starts
         * empty rather than null, so the replace in setup never meets a null.
         */
        String sent = "";

        RecordingSession() {
            super(null, "user", null);
        }

        /**
         * Reports every send as delivered, so the client carries on as if the server received it.
         */
        public boolean sendMessage(String fields) {
            sent = fields;
            return true;
        }
    }

    /**
     * JUnit makes a new instance for each test method, so each test gets its own session.
     */
    private final RecordingSession session = new RecordingSession();
    private AccountInfo page;

    @AfterEach
    void closeWindows() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            // Clears any menu left open, so its selection path cannot become element 0 in a later
            // test.
            MenuSelectionManager.defaultManager().clearSelectedPath();
            for (Window window : Window.getWindows())
                window.dispose();
        });
    }

    @Test
    void openBlotterOnTheSelectedOrderRowOpensTheDialogAndOkKeepsTheTypedValues() throws Exception {
        // A one-element array, so the setup can hand back the order it found.
        final Order[] order = new Order[1];
        final OrderBlotterDialog dialog = openBlotterOnOrderRow(order);
        SwingUtilities.invokeAndWait(() -> {
            // The second argument is the failure message and shows the label text actually found.
            assertTrue(label(dialog).contains("IBM"), label(dialog));
            assertEquals(TagConstants.ORDER_TITLE.getText(), dialog.getTitle());
            List<JTextField> fields = textFields(dialog, new ArrayList<>());
            // By layout order: quantity, price, then destination.
            fields.get(0).setText("100");
            fields.get(1).setText("10.5");
            fields.get(2).setText("ISLAND");
        });
        // invokeLater keeps the test thread free in case OK opens a modal message on the event
        // thread, as the refused case does.
        SwingUtilities.invokeLater(() -> button(dialog, "OK").doClick());
        // Queued after the click, so it checks the dialog only once OK has been handled.
        SwingUtilities.invokeAndWait(() -> assertFalse(dialog.isShowing(), "OK left the dialog open"));
        OrderEntryValues entry = entry(dialog);
        // The entry keeps the order id as text, so the number is compared as a string.
        assertEquals(String.valueOf(order[0].getOrderId()), entry.getOrderId());
        assertEquals(100, entry.getQuantity());
        assertEquals(10.5, entry.getPrice());
        assertEquals("ISLAND", entry.getDestination());
        // The destination is the typed one, while the exchange must stay the order's own.
        assertEquals(order[0].getExchange(), entry.getExchange());
    }

    @Test
    void okWithABlankFieldOrANonNumberQuantityShowsItsMessageOverTheDialogAndStoresNothing() throws Exception {
        // The found order is not needed here, so the array is discarded.
        final OrderBlotterDialog dialog = openBlotterOnOrderRow(new Order[1]);
        final List<JTextField> fields = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> {
            textFields(dialog, fields).get(0).setText("100");
            fields.get(2).setText("ISLAND");
        });
        // the price is left blank
        assertTrue(String.valueOf(okMessage(dialog)).contains(TagConstants.MISSING_FIELDS.getDescription()), "no missing-fields message");
        SwingUtilities.invokeAndWait(() -> {
            // A word instead of a number for the quantity, with the price now filled in, so only
            // the number check can refuse.
            fields.get(0).setText("ten");
            fields.get(1).setText("10.5");
        });
        assertTrue(String.valueOf(okMessage(dialog)).contains(TagConstants.INVALID_NUMBER.getDescription()), "no invalid-number message");
        SwingUtilities.invokeAndWait(() -> assertTrue(dialog.isShowing(), "a refused OK closed the dialog"));
        OrderEntryValues entry = entry(dialog);
        // Both refused OKs left the entry at its defaults: 0, 0.0 and null.
        assertEquals(0, entry.getQuantity());
        assertEquals(0.0, entry.getPrice());
        assertNull(entry.getDestination());
    }

    /** Presses OK on the dialog and closes the message shown over it; its text, null when none showed. */
    private static Object okMessage(final OrderBlotterDialog dialog) throws Exception {
        // Queued, so the loop below can look for the modal message while the click is still being
        // handled.
        SwingUtilities.invokeLater(() -> button(dialog, "OK").doClick());
        final Object[] message = new Object[1];
        // Up to 400 checks 50 ms apart, about 20 seconds, stopping at the first message found.
        for (int i = 0; i < 400 && message[0] == null; i++) {
            Thread.sleep(50);
            SwingUtilities.invokeAndWait(() -> {
                for (Window window : Window.getWindows())
                    if (window instanceof JDialog && window.isShowing() && window.getOwner() == dialog
                            && ((JDialog) window).getContentPane().getComponent(0) instanceof JOptionPane) {
                        message[0] = ((JOptionPane) ((JDialog) window).getContentPane().getComponent(0)).getMessage();
                        // Disposing the modal message lets the pending OK click on the event
                        // thread finish.
                        window.dispose();
                    }
            });
        }
        return message[0];
    }

    /** The order's entry in the dialog, where OK stores the values. */
    private static OrderEntryValues entry(OrderBlotterDialog dialog) throws Exception {
        // The entry field is private, so it is read by reflection, and the name must match the
        // field declared in OrderBlotterDialog.
        Field field = OrderBlotterDialog.class.getDeclaredField("entry");
        field.setAccessible(true);
        return (OrderEntryValues) field.get(dialog);
    }

    /** A session with IBM on a page; Buy on its ticker menu adds an order row, which is selected for Open_Blotter. */
    private OrderBlotterDialog openBlotterOnOrderRow(final Order[] order) throws Exception {
        // The same login, page and IBM lookup as in CreateTicketTest.
        final AppContext context = AppContextTest.freshContext();
        context.connection = new jconnection.Connection(session);
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            context.start();
            new WelcomeHandler().onReady();
            page = AccountInfo.create("Page1", "", "", 0, TradingLayoutType.loadLayout(null), false,
                    ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
            context.getPageManager().addPage(page, AppContext.getMainFrame(), new MainContent(), TabIndexStrategy.DEFAULT);
            // Sizing and validating the frame lays out the table, so the cell rectangles used for
            // the presses below are real.
            AppContext.getMainFrame().setSize(600, 400);
            AppContext.getMainFrame().validate();
            page.insertRows(0, "", true);
            page.getUnderlyingModel().setUnderlying("IBM", page.getRow(0));
        });
        // the server's definition of the typed symbol
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(session.sent.replace("35=U", "35=d") + "207=SMART"
                + FixMessage.SEPARATOR + "6008=8314" + FixMessage.SEPARATOR));
        // The reply runs off the event thread, so the press is queued after whatever the reply
        // scheduled there.
        SwingUtilities.invokeAndWait(() -> {
            CustomTable table = page.getTable();
            Rectangle cell = table.getCellRect(0, 0, true);
            // The popup-trigger press opens the ticker menu. The next invokeAndWait runs once it
            // shows, so it can find Buy in its window.
            table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                    InputEvent.BUTTON3_DOWN_MASK, cell.x + 5, cell.y + cell.height / 2, 1, true, MouseEvent.BUTTON3));
        });
        SwingUtilities.invokeAndWait(() -> {
            // Buy on the ticker menu adds an order row; the user selects it with the ticker row and, in the
            // ticker menu a right press there opens, uses Trading tools > Open_Blotter
            for (Window window : Window.getWindows())
                if (window instanceof JWindow && window.isShowing() && button(window, "Buy") != null)
                    button(window, "Buy").doClick();
            // Clears the Buy menu's selection path, so element 0 after the next press is the new
            // ticker menu.
            MenuSelectionManager.defaultManager().clearSelectedPath();
            // Selects rows 0 to i, so the ticker row stays selected with the order row. If there
            // are several order rows, the last one is kept.
            for (int i = 0; i < page.getRowCount(); i++)
                if (page.getRow(i).getOrder() != null) {
                    order[0] = page.getRow(i).getOrder();
                    page.getTable().setRowSelectionInterval(0, i);
                }
            Rectangle cell = page.getTable().getCellRect(0, 0, true);
            page.getTable().dispatchEvent(new MouseEvent(page.getTable(), MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                    InputEvent.BUTTON3_DOWN_MASK, cell.x + 5, cell.y + cell.height / 2, 1, true, MouseEvent.BUTTON3));
            JPopupMenu menu = (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
            AbstractButton open = button(menu, "Open_Blotter");
            menu.setVisible(false);
            open.doClick();
        });
        // Fails early here when Buy made no order row, before waiting on a dialog that could not
        // open.
        assertNotNull(order[0], "no order row");
        final OrderBlotterDialog dialog = showingDialog();
        assertNotNull(dialog, "no blotter dialog opened");
        return dialog;
    }

    /** The blotter dialog once it shows (it opens on a later event). */
    private static OrderBlotterDialog showingDialog() throws Exception {
        final OrderBlotterDialog[] found = new OrderBlotterDialog[1];
        // Polls like okMessage, up to about 20 seconds, until an OrderBlotterDialog shows, and
        // returns null if none does.
        for (int i = 0; i < 400 && found[0] == null; i++) {
            Thread.sleep(50);
            SwingUtilities.invokeAndWait(() -> {
                for (Window window : Window.getWindows())
                    if (window instanceof OrderBlotterDialog && window.isShowing())
                        found[0] = (OrderBlotterDialog) window;
            });
        }
        return found[0];
    }

    /**
     * Depth-first search in component order that returns the first button with exactly this text,
     * or null. CreateTicketTest uses it too.
     */
    static AbstractButton button(Container container, String text) {
        for (Component c : container.getComponents()) {
            if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()))
                return (AbstractButton) c;
            // JMenu is checked before Container because a menu's items sit in its popup menu, not
            // among its components.
            AbstractButton inner = c instanceof JMenu ? button(((JMenu) c).getPopupMenu(), text) : c instanceof Container ? button((Container) c, text) : null;
            if (inner != null)
                return inner;
        }
        return null;
    }

    /** The dialog's message: its first label with text. */
    private static String label(Container container) {
        // Depth-first search that returns the first label with non-empty text, or null when there
        // is none.
        for (Component c : container.getComponents()) {
            if (c instanceof JLabel && ((JLabel) c).getText() != null && !((JLabel) c).getText().isEmpty())
                return ((JLabel) c).getText();
            String inner = c instanceof Container ? label((Container) c) : null;
            if (inner != null)
                return inner;
        }
        return null;
    }

    /** The text fields in the order they are laid out: quantity, price, destination, then the time. */
    private static List<JTextField> textFields(Container container, List<JTextField> found) {
        // Fields are not searched inside. Results are appended to the caller's list, which is also
        // returned, so a test can fill it once and keep using it.
        for (Component c : container.getComponents()) {
            if (c instanceof JTextField)
                found.add((JTextField) c);
            else if (c instanceof Container)
                textFields((Container) c, found);
        }
        return found;
    }
}
