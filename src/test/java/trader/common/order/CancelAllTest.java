package trader.common.order;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.AppContextTest;
import jclient.Contract2;
import jclient.Order;

import jfix.OrderType;

import jsecdef.SecDef;

import obtator.jconnection.Session;

import org.junit.jupiter.api.Test;


class CancelAllTest {
    private static final char SOH = '\u0001';

    /** Keeps what the program sends instead of writing it to a server. */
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

    /** The questions the test unticks are ticked again, whatever the test's outcome. */
    @org.junit.jupiter.api.AfterEach
    void tickTheQuestionsAgain() {
        feature.messages.Messages.CONFIRM_TICKET_SUBMIT_NAME.setEnabled(true);
        feature.messages.Messages.CANCEL_ALL_ORDERS_NAME.setEnabled(true);
    }

    @Test
    void theOrderTicketsOrderIsInTheBookAndCancelAllAsksTheServerToCancelIt() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final RecordingSession session = new RecordingSession();
        SecDef def = new SecDef();
        def.setConid(8314);
        def.setSymbol("IBM");
        def.setSecType(OrderType.STOCK);
        def.setExchange("SMART");
        final Contract2 ibm = context.getContractCache().lookup(def);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.setLoggedIn(true);
                context.start();
                context.connection = new jconnection.Connection(session);
                context.setSelectedContract(ibm);
            }
        });
        // the ticket asks for the quantity in a modal dialog: the user types 5 and presses OK (the submit and cancel-all questions unticked)
        feature.messages.Messages.CONFIRM_TICKET_SUBMIT_NAME.setEnabled(false);
        feature.messages.Messages.CANCEL_ALL_ORDERS_NAME.setEnabled(false);
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                AppContext.getMainFrame().getOrderActions().openTicket();
            }
        });
        final JDialog[] dialog = new JDialog[1];
        for (int i = 0; i < 400 && dialog[0] == null; i++) {
            Thread.sleep(50);
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    Window[] windows = Window.getWindows();
                    for (int w = 0; w < windows.length; w++) {
                        JOptionPane pane = windows[w] instanceof JDialog && windows[w].isShowing()
                                ? (JOptionPane) find((JDialog) windows[w], JOptionPane.class, null) : null;
                        if (pane != null && String.valueOf(pane.getMessage()).startsWith("Buy "))
                            dialog[0] = (JDialog) windows[w];
                    }
                }
            });
        }
        final Object[] seen = new Object[3];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                ((JTextField) find(dialog[0], JTextField.class, null)).setText("5");
                ((JButton) find(dialog[0], JButton.class, "OK")).doClick();
            }
        });
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                seen[0] = context.getOrderBook().getAll();
                session.sent = null;
                AppContext.getMainFrame().getOrderActions().cancelAll();
                feature.messages.Messages.CONFIRM_TICKET_SUBMIT_NAME.setEnabled(true);
                feature.messages.Messages.CANCEL_ALL_ORDERS_NAME.setEnabled(true);
                seen[1] = session.sent;
                seen[2] = context.getOrderBook().getAll();
                AppContext.getMainFrame().dispose();
            }
        });
        java.util.List book = (java.util.List) seen[0];
        assertEquals(1, book.size());
        Order order = (Order) book.get(0);
        assertTrue(order.getContract() == ibm && order.getQuantity() == 5);
        String sent = (String) seen[1];
        assertTrue(sent != null && sent.contains(SOH + "41=" + order.id() + SOH), sent);
        assertTrue(((java.util.List) seen[2]).contains(order), "still in the book");
    }

    /** The first component of the kind under the container (with that text, when one is given). */
    private static java.awt.Component find(java.awt.Container container, Class kind, String text) {
        java.awt.Component[] children = container.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (kind.isInstance(children[i]) && (text == null || text.equals(((JButton) children[i]).getText())))
                return children[i];
            if (children[i] instanceof java.awt.Container) {
                java.awt.Component found = find((java.awt.Container) children[i], kind, text);
                if (found != null)
                    return found;
            }
        }
        return null;
    }
}
