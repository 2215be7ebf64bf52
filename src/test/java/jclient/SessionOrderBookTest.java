package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;

class SessionOrderBookTest {

    @Test
    void anOrderTheOrderManagerTakesIsInTheBookAndCancelAllFindsIt() throws Exception {
        final String dir = Files.createTempDirectory("orderbook").toString() + File.separator;
        final int[] sizes = new int[2];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                AppContext context = new AppContext();
                context.setLoggedIn(true);
                context.setUserInfo(new UserInfo(dir, "trader", false));
                context.setSettingsDir(dir);
                context.start();
                Contract2 ibm = new Contract2();
                ibm.setConid(8314);
                ibm.setSymbol("IBM");
                Order order = new Order();
                order.setContract(ibm);
                // the order service hands each placed order to the main window's order manager
                ClientApp.getInstance().orderManager().register(order, ibm, null);
                sizes[0] = context.getOrderBook().getAll().size();
                feature.messages.Messages.CANCEL_ALL_ORDERS_NAME.setEnabled(false);
                try {
                    ClientApp.getInstance().getOrderActions().cancelAll();
                } finally {
                    feature.messages.Messages.CANCEL_ALL_ORDERS_NAME.setEnabled(true);
                }
                sizes[1] = context.getOrderBook().getAll().size();
                AppContext.getMainFrame().dispose();
            }
        });
        assertEquals(1, sizes[0]);
        // an order not yet transmitted leaves the book when it is cancelled
        assertEquals(0, sizes[1]);
    }
}
