package feature.company.fundamentals.ui;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JEditorPane;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;

import org.junit.jupiter.api.Test;

import feature.company.fundamentals.logic.FundamentalsTab;

import jclient.AppContext;
import jclient.AppContextTest;
import jclient.Contract2;
import jclient.WelcomeHandler;

import jfix.OrderType;

import obtator.jconnection.Session;

/** The fundamentals window's market depth page asks the session for its contract's book. */
class FundamentalsDepthPageTest {

    private static Component find(Container c, Class<?> type) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child))
                return child;
            Component found = child instanceof Container ? find((Container) child, type) : null;
            if (found != null)
                return found;
        }
        return null;
    }

    @Test
    void theMarketDepthPageAsksForTheContractsBook() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final List<String> sent = new CopyOnWriteArrayList<String>();
        context.connection = new jconnection.Connection(new Session(null, "user", null) {
            public boolean sendMessage(String fields) {
                sent.add(fields);
                return true;
            }
        });
        final Contract2 ibm = new Contract2();
        ibm.setConid(8314);
        ibm.setSymbol("IBM");
        ibm.setExchange("SMART");
        ibm.setSecType(OrderType.STOCK);
        try {
            SwingUtilities.invokeAndWait(() -> {
                context.setLoggedIn(true);
                context.start();
                new WelcomeHandler().onReady();
                FundamentalsTab tab = FundamentalsPanel.open(ibm);
                JEditorPane document = (JEditorPane) find((Container) tab.getContent(), JEditorPane.class);
                document.fireHyperlinkUpdate(new HyperlinkEvent(document, HyperlinkEvent.EventType.ACTIVATED, null, "#MARKET_DEPTH"));
            });
            boolean asked = false;
            for (long end = System.currentTimeMillis() + 20000; !asked && System.currentTimeMillis() < end; Thread.sleep(50)) {
                SwingUtilities.invokeAndWait(() -> { });
                for (String fields : sent)
                    asked |= fields.contains("\u000148=8314\u0001") && fields.contains("\u0001263=1\u0001");
            }
            assertTrue(asked, "no book request for the contract: " + sent);
        } finally {
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows())
                    w.dispose();
            });
        }
    }
}
