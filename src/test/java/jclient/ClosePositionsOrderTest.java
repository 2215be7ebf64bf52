/*
 * Feeds one filled buy execution into the logon handler so the session holds a position, then runs
 * the close-all-positions action. With a recording session, the test checks the fields of the sent
 * message and the order type of the order taken from the book. With no connection, it waits for an
 * error dialog whose message contains "not sent". In the second test the action runs through
 * invokeLater, because that dialog blocks its caller until closed.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import obtator.jconnection.FixLogonHandlers;
import obtator.jfix.FixMessage;

import org.junit.jupiter.api.Test;

/** Close all positions: a held position goes out as a market order of the other side, which its order row names. */
class ClosePositionsOrderTest {

    @Test
    void aHeldPositionIsClosedByAMarketOrderOfItsType() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final FixSubmitTest.RecordingSession session = new FixSubmitTest.RecordingSession();
        // The connection wraps the recording session, so outgoing messages are kept in
        // session.sent.
        context.connection = new jconnection.Connection(session);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.setLoggedIn(true);
                context.start();
            }
        });
        // A FIX execution report (35=8) that is filled (150=F), buying (54=1) 100 at 120. Pipes
        // are replaced with the FIX separator before parsing.
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage("35=8|17=F1|11=7|37=7|55=IBM|167=STK|6008=8314|54=1|32=100|31=120|150=F|60=20240105-14:30:01|"
                .replace('|', FixMessage.SEPARATOR)));
        final Order[] sent = new Order[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                try {
                    new pelbetec.CloseAllPositionsAction().execute(context, null);
                } catch (pelbetec.InsufficientDataException e) {
                    throw new AssertionError(e);
                }
                // Iterates the whole order book and keeps the last order it yields as the closing
                // order.
                for (java.util.Iterator it = context.getOrderBook().getAll().iterator(); it.hasNext();)
                    sent[0] = (Order) it.next();
            }
        });
        // Separators are turned back into pipes so the expected fields can be matched as one
        // adjacent run.
        String fields = session.sent.replace(FixMessage.SEPARATOR, '|');
        // In FIX, 54=2 is a sell, 38=100 is the quantity and 40=1 is a market order, which is the
        // opposite side of the 100 bought.
        assertTrue(fields.contains("|54=2|38=100|40=1|"), fields);
        // the order's type is the market type, so its Type cell reads MKT
        assertEquals("MKT", sent[0].getOrderTypeName());
    }

    @Test
    void aClosingOrderTheSessionCannotSendIsReportedToTheUser() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.setLoggedIn(true);
                context.start();
            }
        });
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage("35=8|17=F1|11=7|37=7|55=IBM|167=STK|6008=8314|54=1|32=100|31=120|150=F|60=20240105-14:30:01|"
                .replace('|', FixMessage.SEPARATOR)));
        // no connection: the closing order is not sent
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                try {
                    new pelbetec.CloseAllPositionsAction().execute(context, null);
                } catch (pelbetec.InsufficientDataException e) {
                    throw new AssertionError(e);
                }
            }
        });
        final JDialog[] error = new JDialog[1];
        // Polls up to 100 times, 50 ms apart. Each check runs on the event thread because it reads
        // Swing components, and the dialog is disposed there so the pending action can return.
        for (int i = 0; i < 100 && error[0] == null; i++) {
            Thread.sleep(50);
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    for (Window w : Window.getWindows())
                        if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane
                                && String.valueOf(((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage()).contains("not sent"))
                            error[0] = (JDialog) w;
                    if (error[0] != null)
                        error[0].dispose();
                }
            });
        }
        assertNotNull(error[0], "the failed close is not shown");
    }
}
