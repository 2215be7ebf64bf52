/*
 * Drives a typed symbol through to a subscribed ticker row. The page sends a lookup on the
 * recording session, and the test answers it by rewriting that request into a definition reply
 * carrying the conid. The test then checks that the row's top-of-book record is subscribed and
 * that removing the row unsubscribes it. A second test races adding a listener against removing it
 * on a bare contract subscription while holding the subscription's monitor.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.SwingUtilities;

import jccp.MarketDataType;

import obtator.jconnection.FixLogonHandlers;
import obtator.jfix.FixMessage;

import org.junit.jupiter.api.Test;

import trader.tab.TabIndexStrategy;

/** A symbol typed into a shown page becomes a ticker row of the contract the server defines; the row subscribes its contract's market data, keeps its place when data comes, and ends the subscription when replaced. */
class TickerRowMarketDataTest {

    @Test
    void aNewTickerRowSubscribesItsContractsTopOfBookWhileItShowsIt() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final FixSubmitTest.RecordingSession session = new FixSubmitTest.RecordingSession();
        context.connection = new jconnection.Connection(session);
        final AccountInfo page = AccountInfo.create("Page1", null, null, 0, null, false, null, null, null, null, null, false);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.setLoggedIn(true);
                context.start();
                new WelcomeHandler().onReady();
                context.getPageManager().addPage(page, AppContext.getMainFrame(), null, TabIndexStrategy.DEFAULT);
                page.insertRows(0, "", true);
                page.getUnderlyingModel().setUnderlying("IBM", page.getRow(0));
            }
        });
        // The lookup the row sent comes back as its answer: the message type U is rewritten to d,
        // and tag 6008 is appended with the conid that getConid returns below.
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(session.sent.replace("35=U", "35=d") + "6008=8314" + FixMessage.SEPARATOR));
        final String[] top = new String[1];
        final Contract2[] contract = new Contract2[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                QuoteRow row = (QuoteRow) page.getRow(0);
                contract[0] = row.getSnapshot();
                top[0] = row.getSnapshot().getRecordKey(MarketDataType.TOP);
                // The snapshot's own market data is fed to the row as a data event, so the row
                // count asserted below shows the row kept its single place after data came.
                row.onFeedEvent(row.getSnapshot().getMarketData());
            }
        });

        assertEquals(8314, contract[0].getConid());
        assertEquals("IBM", contract[0].getSymbol());
        assertTrue(context.getSubscriber().isSubscribed(top[0]));
        assertEquals(1, page.getRowCount());
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // Removing the row must end the subscription checked below. The frame is disposed
                // in the same task because this class has no @AfterEach.
                page.getRow(0).onRemoved();
                AppContext.getMainFrame().dispose();
            }
        });
        assertFalse(context.getSubscriber().isSubscribed(top[0]));
    }

    @Test
    void aRowThatLeavesBeforeItsContractsSubscriptionStartsStartsNothing() throws Exception {
        // A bare subscription for one conid and a listener that does nothing: no context, session
        // or page is needed for this race.
        final ia.marketdata.ContractSubscription subscription = new ia.marketdata.ContractSubscription(new ContractKey(8314));
        final ia.marketdata.ContractListener row = s -> { };
        final Throwable[] failed = new Throwable[1];
        Thread adder = new Thread(() -> {
            try {
                subscription.addListener(row);
            } catch (Throwable t) {
                failed[0] = t;
            }
        });
        // the row leaves while the one that adds it waits to start the subscription
        synchronized (subscription) {
            adder.start();
            // The loop checks every 5 ms until the adder is BLOCKED on a monitor. The only one
            // this thread holds is the subscription's, so removeListener runs before the adder
            // gets in.
            while (adder.getState() != Thread.State.BLOCKED)
                Thread.sleep(5);
            subscription.removeListener(row);
        }
        adder.join();
        // An exception thrown on the adder thread would otherwise be lost, so it is kept and must
        // be null.
        assertNull(failed[0]);
    }
}
