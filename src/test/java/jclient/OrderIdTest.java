package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;

import trader.order.SubmitMode;

class OrderIdTest {
    private static final char SOH = '\u0001';

    @Test
    void aTransmittedOrderGoesOutUnderItsOwnIdAndTheBookFindsItByThatReference() throws Exception {
        final String dir = Files.createTempDirectory("orderid").toString() + File.separator;
        final FixSubmitTest.RecordingSession session = new FixSubmitTest.RecordingSession();
        final Object[] seen = new Object[4];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                AppContext context = new AppContext();
                context.setLoggedIn(true);
                context.setUserInfo(new UserInfo(dir, "trader", false));
                context.setSettingsDir(dir);
                context.start();
                context.connection = new jconnection.Connection(session);
                Contract2 ibm = new Contract2();
                ibm.setConid(8314);
                ibm.setSymbol("IBM");
                OrderCreator creator = new OrderCreator(null);
                creator.setTransmit(true);
                Order first = context.getOrderService().submit(ibm, creator, null, SubmitMode.NORMAL);
                seen[0] = first;
                seen[1] = session.sent;
                seen[2] = context.getOrderBook().findByOrderRef(first.id());
                seen[3] = context.getOrderService().submit(ibm, creator, null, SubmitMode.NORMAL).id();
                AppContext.getMainFrame().dispose();
            }
        });
        Order first = (Order) seen[0];
        assertTrue(first.id().startsWith(first.getRefPrefix()) && first.id().length() > first.getRefPrefix().length());
        assertTrue(((String) seen[1]).contains(SOH + "11=" + first.id() + SOH), (String) seen[1]);
        assertSame(first, seen[2]);
        assertEquals(first.id(), first.getOrderRef());
        assertNotEquals(first.id(), seen[3]);
    }
}
