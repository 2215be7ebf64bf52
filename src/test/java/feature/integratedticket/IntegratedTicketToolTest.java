package feature.integratedticket;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import belvalio.chart.TwsChartSettings;

import belvalio.MainContent;
import belvalio.ShowOrderType;

import com.ib.chart.charting.ChartSymbolPanel;
import com.ib.chart.integratedticket.IntegratedTicketWindow;

import feature.integratedticket.orderentry.OrderEntryPanel;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.AppContextTest;
import jclient.Contract2;
import jclient.Order;
import jclient.WelcomeHandler;

import jcolumn.TradingLayoutType;

import jfix.CharUtils;

import jibtypes.OrderType;

import obtator.jconnection.FixLogonHandlers;
import obtator.jconnection.Session;
import obtator.jfix.FixMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import pelbetec.selection.Selection;

import solleza.settings.BarSizes;

import trader.common.tag.TagConstants;
import trader.tab.TabIndexStrategy;

/** Integrated_ticket on a ticker row opens the integrated ticket, with its chart, on the row's contract. */
class IntegratedTicketToolTest {

    static class RecordingSession extends Session {
        String sent;

        RecordingSession() {
            super(null, "user", null);
        }

        public boolean sendMessage(String fields) {
            sent = fields;
            return true;
        }
    }

    @AfterEach
    void closeWindows() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows())
                w.dispose();
        });
    }

    @Test
    void theIntegratedTicketToolOpensATicketOnTheRowsContract() throws Exception {
        final Object[] seen = openTicket();
        assertTrue(seen[0] instanceof TicketContainer, "no ticket window opened");
        TicketContainer ticket = (TicketContainer) seen[0];
        assertSame(seen[1], ticket.getTicketContext());
        assertTrue(ticket.getWindow() instanceof IntegratedTicketWindow);
        assertTrue(((IntegratedTicketWindow) ticket.getWindow()).hasChartPanel());
    }

    /** A period and bar size typed in the dashboard's period/bar size field are the ticket chart's. */
    @Test
    void theDashboardsPeriodFieldSetsTheChartsPeriodAndBarSize() throws Exception {
        final TicketContainer ticket = (TicketContainer) openTicket()[0];
        final TwsChartSettings[] settings = new TwsChartSettings[1];
        SwingUtilities.invokeAndWait(() -> {
            JTextField field = find(ticket.getContentPane());
            assertNotNull(field, "the dashboard shows no period/bar size field");
            field.setText("2 D/5 mins");
            field.postActionEvent();
            settings[0] = ((IntegratedTicketWindow) ticket.getWindow()).getChartPanel().getSettings();
        });
        assertEquals("2 D", settings[0].getTimePeriod().toString());
        assertEquals(BarSizes.parse("5 mins"), settings[0].getPrimaryGraph().getBarSize());
    }

    /** The order entry beside the chart places the order of the chosen side, type, size and price: the session's book holds it. */
    @Test
    void theOrderEntryPlacesTheChosenOrderInTheSessionsBook() throws Exception {
        final TicketContainer ticket = (TicketContainer) openTicket()[0];
        SwingUtilities.invokeAndWait(() -> {
            OrderEntryPanel entry = ticket.getOrderEntry();
            assertTrue(entry.isShowing(), "the ticket shows no order entry");
            entry.getOrderTypeCombo().setSelectedItem(OrderType.LIMIT);
            java.util.List fields = new java.util.ArrayList();
            for (Component k : entry.getFieldEditor().getComponents())
                if (k instanceof JTextField)
                    fields.add(k);
            ((JTextField) fields.get(0)).setText("300");
            ((JTextField) fields.get(1)).setText("101.5");
            button(entry, TagConstants.SELL.getText()).doClick();
        });
        Order placed = null;
        for (Object o : AppContext.getInstance().getOrderBook().getAll())
            if (((Order) o).getContract() == ticket.getTicketContext())
                placed = (Order) o;
        assertNotNull(placed, "the order entry's order is not in the session's book");
        assertEquals(CharUtils.SELL, placed.getSide());
        assertEquals(300, placed.getQuantity());
        assertEquals(101.5, placed.getLimitPrice());
        assertSame(OrderType.LIMIT, placed.getOrderType());
    }

    /**
     * A market order placed after a limit price was applied goes out without that price; picked in
     * the combo, its new size is sent under its id (Transmit) and shown in the header, and Cancel sends its cancel.
     */
    @Test
    void aPlacedOrderPickedInTheComboIsChangedAndCancelled() throws Exception {
        final Object[] seen = openTicket();
        final RecordingSession session = (RecordingSession) seen[2];
        final String[] sent = new String[3];
        SwingUtilities.invokeAndWait(() -> {
            OrderEntryPanel entry = ((TicketContainer) seen[0]).getOrderEntry();
            entry.getOrderTypeCombo().setSelectedItem(OrderType.LIMIT);
            java.util.List fields = new java.util.ArrayList();
            for (Component k : entry.getFieldEditor().getComponents())
                if (k instanceof JTextField)
                    fields.add(k);
            ((JTextField) fields.get(0)).setText("100");
            ((JTextField) fields.get(1)).setText("99.5");
            ((JTextField) fields.get(1)).postActionEvent();
            entry.getOrderTypeCombo().setSelectedItem(OrderType.MARKET);
            button(entry, TagConstants.BUY.getText()).doClick();
            sent[0] = session.sent;
            for (int i = 0; i < entry.getOrderCombo().getItemCount(); i++)
                if (!entry.getOrderCombo().getItemAt(i).toString().contains("NEW"))
                    entry.getOrderCombo().setSelectedIndex(i);
            ((JTextField) fields.get(0)).setText("150");
            button(entry, TagConstants.TRANSMIT.getText()).doClick();
            sent[1] = session.sent;
            assertNotNull(label(entry, entry.getOrderCombo().getSelectedItem().toString()), "the header does not show the changed order");
            button(entry, TagConstants.CANCEL.getText()).doClick();
            sent[2] = session.sent;
        });
        String id = sent[0].replaceAll(".*\\b11=([^\u0001]*).*", "$1");
        assertTrue(sent[0].contains("40=1") && !sent[0].contains("44="), sent[0]);
        assertTrue(sent[1].contains("11=" + id) && sent[1].contains("38=150"), sent[1]);
        assertTrue(sent[2].contains("41=" + id), sent[2]);
    }

    /** An order the server acknowledges (39=0) stays in its ticket's combo, and a ticket opened later lists it until its cancel is reported. */
    @Test
    void anAcknowledgedOrderStaysInTheTicketAndANewTicketListsIt() throws Exception {
        final Object[] seen = openTicket();
        final String[] sent = new String[1];
        SwingUtilities.invokeAndWait(() -> {
            OrderEntryPanel entry = ((TicketContainer) seen[0]).getOrderEntry();
            entry.getOrderTypeCombo().setSelectedItem(OrderType.MARKET);
            button(entry, TagConstants.BUY.getText()).doClick();
            sent[0] = ((RecordingSession) seen[2]).sent;
        });
        String id = sent[0].replaceAll(".*\\b11=([^\u0001]*).*", "$1");
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(("35=8|11=" + id + "|37=1|17=A1|150=0|39=0|14=0|").replace('|', FixMessage.SEPARATOR)));
        final int[] items = new int[3];
        final TicketContainer[] later = new TicketContainer[1];
        SwingUtilities.invokeAndWait(() -> {
            items[0] = ((TicketContainer) seen[0]).getOrderEntry().getOrderCombo().getItemCount();
            ((TicketContainer) seen[0]).dispose();
            try {
                AppContext.getMainFrame().getHotkey().openTool(TagConstants.INTEGRATED_TICKET, new Selection[] { new Selection((Contract2) seen[1], null) });
            } catch (pelbetec.InsufficientDataException e) {
                throw new IllegalStateException(e);
            }
            for (Window w : Window.getWindows())
                if (w instanceof TicketContainer && w.isShowing())
                    later[0] = (TicketContainer) w;
            items[1] = later[0].getOrderEntry().getOrderCombo().getItemCount();
        });
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(("35=8|11=" + id + "|37=1|17=A2|150=4|39=4|14=0|").replace('|', FixMessage.SEPARATOR)));
        SwingUtilities.invokeAndWait(() -> items[2] = later[0].getOrderEntry().getOrderCombo().getItemCount());
        assertEquals(2, items[0], "the acknowledged order left the ticket");
        assertEquals(2, items[1], "a new ticket does not list the acknowledged order");
        assertEquals(1, items[2], "the cancelled order stays in the ticket");
    }

    private static JButton button(Container c, String text) {
        for (Component k : c.getComponents()) {
            if (k instanceof JButton && text.equals(((JButton) k).getText()))
                return (JButton) k;
            JButton b = k instanceof Container ? button((Container) k, text) : null;
            if (b != null)
                return b;
        }
        return null;
    }

    private static javax.swing.JLabel label(Container c, String text) {
        for (Component k : c.getComponents()) {
            if (k instanceof javax.swing.JLabel && text.equals(((javax.swing.JLabel) k).getText()))
                return (javax.swing.JLabel) k;
            javax.swing.JLabel l = k instanceof Container ? label((Container) k, text) : null;
            if (l != null)
                return l;
        }
        return null;
    }

    private static JTextField find(Container c) {
        for (Component k : c.getComponents()) {
            if (k instanceof JTextField && c instanceof ChartSymbolPanel)
                return (JTextField) k;
            JTextField field = k instanceof Container ? find((Container) k) : null;
            if (field != null)
                return field;
        }
        return null;
    }

    /** Integrated_ticket on a ticker row whose contract the server has answered: the ticket window, the row's contract and the session. */
    private static Object[] openTicket() throws Exception {
        final RecordingSession session = new RecordingSession();
        final AppContext context = AppContextTest.freshContext();
        context.connection = new jconnection.Connection(session);
        final AccountInfo[] page = new AccountInfo[1];
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            context.start();
            new WelcomeHandler().onReady();
            page[0] = AccountInfo.create("Page1", "", "", 0, TradingLayoutType.loadLayout(null), false,
                    ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
            context.getPageManager().addPage(page[0], AppContext.getMainFrame(), new MainContent(), TabIndexStrategy.DEFAULT);
            page[0].insertRows(0, "", true);
            page[0].getUnderlyingModel().setUnderlying("IBM", page[0].getRow(0));
        });
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(session.sent.replace("35=U", "35=d")
                + "207=SMART" + FixMessage.SEPARATOR + "6008=8314" + FixMessage.SEPARATOR));
        final Object[] seen = new Object[3];
        SwingUtilities.invokeAndWait(() -> {
            Contract2 ibm = page[0].getRow(0).getSnapshot();
            page[0].getTable().setRowSelectionInterval(0, 0);
            try {
                new pelbetec.ShowIntegratedTicketAction().execute(context, page[0].getTable());
            } catch (pelbetec.InsufficientDataException e) {
                throw new IllegalStateException(e);
            }
            for (Window w : Window.getWindows())
                if (w instanceof TicketContainer && w.isShowing())
                    seen[0] = w;
            seen[1] = ibm;
            seen[2] = session;
        });
        return seen;
    }
}
