package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
        context.connection = new jconnection.Connection(session);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.setLoggedIn(true);
                context.start();
            }
        });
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
                for (java.util.Iterator it = context.getOrderBook().getAll().iterator(); it.hasNext();)
                    sent[0] = (Order) it.next();
            }
        });
        String fields = session.sent.replace(FixMessage.SEPARATOR, '|');
        assertTrue(fields.contains("|54=2|38=100|40=1|"), fields);
        // the order's type is the market type, so its Type cell reads MKT
        assertEquals("MKT", sent[0].getOrderTypeName());
    }
}
