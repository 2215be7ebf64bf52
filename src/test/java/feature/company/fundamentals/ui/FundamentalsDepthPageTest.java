/*
 * Opens the fundamentals window for a stock contract on the event thread, activates the market
 * depth link in its document pane, then polls until the contract's depth record reports a
 * subscription or twenty seconds pass. The finally block disposes every window, so later tests
 * start with none open.
 */
package feature.company.fundamentals.ui;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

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

/** The fundamentals window's market depth page asks the session for its contract's book. */
class FundamentalsDepthPageTest {

    /**
     * Depth-first search that checks each child before descending into it and returns the first
     * component of the given type, or null when the subtree holds none.
     */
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
        final Contract2 ibm = new Contract2();
        ibm.setConid(8314);
        ibm.setSymbol("IBM");
        ibm.setExchange("SMART");
        ibm.setSecType(OrderType.STOCK);
        try {
            // Session start, window opening and link activation share one invokeAndWait, so the
            // Swing work runs on the event thread and the pane exists before the lookup runs.
            SwingUtilities.invokeAndWait(() -> {
                context.setLoggedIn(true);
                context.start();
                new WelcomeHandler().onReady();
                FundamentalsTab tab = FundamentalsPanel.open(ibm);
                JEditorPane document = (JEditorPane) find((Container) tab.getContent(), JEditorPane.class);
                // The event has a null URL and only the description "#MARKET_DEPTH", so a listener
                // can find the page only through getDescription.
                document.fireHyperlinkUpdate(new HyperlinkEvent(document, HyperlinkEvent.EventType.ACTIVATED, null, "#MARKET_DEPTH"));
            });
            // the contract's depth record sends its request (on the session's market-data route)
            for (long end = System.currentTimeMillis() + 20000; !ibm.getDeepRecord().isSubscribed() && System.currentTimeMillis() < end; Thread.sleep(50))
                SwingUtilities.invokeAndWait(() -> { });
            // Reached on success or when the deadline passes; the message tells a timeout apart
            // from a wrong request.
            assertTrue(ibm.getDeepRecord().isSubscribed(), "no book request for the contract");
        } finally {
            // Runs even when the assertion fails, so no window is left open for the next test.
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows())
                    w.dispose();
            });
        }
    }
}
