package feature.optionhedger.rollover;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.AppContextTest;
import jclient.Order;
import jfix.CharUtils;
import obtator.jconnection.FixLogonHandlers;
import obtator.jconnection.Session;
import obtator.jfix.FixMessage;

import org.junit.jupiter.api.Test;

import trader.common.FrameBounds;
import trader.tab.TradingTab;

/** Rollover's Create_orders asks for the roll combo's definition; its answer (35=d naming the request's 320) makes the row's roll order, which Transmit sends. */
class RolloverCreateOrdersTest {
    static class RecordingSession extends Session {
        String sent = "";

        RecordingSession() {
            super(null, "user", null);
        }

        public boolean sendMessage(String fields) {
            sent += fields + "\n";
            return true;
        }
    }

    private static void receive(String fields) {
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(fields.replace('|', FixMessage.SEPARATOR)));
    }

    private static Component find(Container c, Class type, String text) {
        for (Component k : c.getComponents()) {
            if (type.isInstance(k) && (text == null || text.equals(((AbstractButton) k).getText())))
                return k;
            Component found = k instanceof Container ? find((Container) k, type, text) : null;
            if (found != null)
                return found;
        }
        return null;
    }

    @Test
    void theCombosDefinitionAnswerMakesTheRollOrder() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final RecordingSession session = new RecordingSession();
        context.connection = new jconnection.Connection(session);
        final TradingTab[] window = new TradingTab[1];
        final RolloverPanel[] panel = new RolloverPanel[1];
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            context.start();
            window[0] = new TradingTab(context, (FrameBounds) null, "Rollover");
            new RolloverOptionsContent().restore(context, window[0]);
            window[0].setSize(1000, 700);
            window[0].setVisible(true);
            panel[0] = (RolloverPanel) find(window[0].getContentPane(), RolloverPanel.class, null);
        });
        Calendar day = Calendar.getInstance();
        SimpleDateFormat yyyyMMdd = new SimpleDateFormat("yyyyMMdd");
        day.add(Calendar.DAY_OF_MONTH, 3);
        receive("35=d|55=IBM|167=OPT|207=SMART|15=USD|6008=9001|200=" + yyyyMMdd.format(day.getTime()) + "|202=150|201=1|");
        day.add(Calendar.DAY_OF_MONTH, 30);
        receive("35=d|55=IBM|167=OPT|207=SMART|15=USD|6008=9002|200=" + yyyyMMdd.format(day.getTime()) + "|202=150|201=1|");
        receive("35=8|17=F1|11=7|37=7|55=IBM|167=OPT|6008=9001|54=1|32=2|31=3|150=F|60=20261214-14:30:01|");
        try {
            SwingUtilities.invokeAndWait(() -> ((AbstractButton) find(panel[0], AbstractButton.class, "Go")).doClick(0));
            for (int i = 0; i < 100 && RolloverPanel.getTable(panel[0]).getVisibleRows().isEmpty(); i++)
                Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> {
                // the roll-to option the pencil's picker would give
                ((RolloverGroup) RolloverPanel.getTable(panel[0]).getVisibleRows().get(0)).setSelectedItem(context.getContractCache().getContract(9002));
                ((AbstractButton) find(panel[0], AbstractButton.class, "Create_orders")).doClick(0);
            });
            String request = session.sent.replaceAll("(?s).*35=U\u0001320=(ComboSecDef[^\u0001]*).*", "$1");
            receive("35=d|320=" + request + "|55=IBM|167=BAG|207=SMART|15=USD|6008=7777|");
            Order[] orders = new Order[0];
            for (int i = 0; i < 80 && orders.length == 0; i++) {
                Thread.sleep(100);
                final Order[][] seen = new Order[1][];
                SwingUtilities.invokeAndWait(() -> seen[0] = RolloverPanel.getContextOf(panel[0]).getOrderManager().getOrders());
                orders = seen[0];
            }
            assertEquals(1, orders.length, "no roll order was made");
            assertEquals(7777, orders[0].getContract().getConid());
            assertTrue(orders[0].getSide() == CharUtils.BUY && orders[0].getQuantity() == 2);
            SwingUtilities.invokeAndWait(() -> ((AbstractButton) find(panel[0], AbstractButton.class, "Transmit")).doClick(0));
            assertTrue(session.sent.matches("(?s).*11=" + orders[0].id() + "\u0001.*6008=7777.*"), "Transmit sent no roll order: " + session.sent);
        } finally {
            SwingUtilities.invokeAndWait(() -> window[0].dispose());
        }
    }
}
