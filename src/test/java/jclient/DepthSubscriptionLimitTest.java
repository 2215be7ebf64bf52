/*
 * Checks how depth-book subscriptions are rationed by the shared session and how a depth window
 * releases its book. The first test fills the session to DeepRecord.DEPTH_LIMIT entries. It then
 * shows that a watched record is refused while the session is full and accepted once one entry is
 * removed. The second test builds a MarketDepthWindow on the event thread and expects the book it
 * subscribed to end when the window's subscription is closed.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;


import javax.swing.SwingUtilities;

import jfix.OrderType;

import lannovio.DeepBookWindow2;
import lannovio.MarketDepthWindow;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import trader.common.WindowSettings;

class DepthSubscriptionLimitTest {

    /**
     * Builds an ARCA stock contract that carries only the given conid; each test record gets its
     * own conid so it counts as a separate depth subscription.
     */
    private static Contract2 contract(int conid) {
        Contract2 contract = new Contract2();
        contract.setConid(conid);
        contract.setExchange("ARCA");
        contract.setSecType(OrderType.STOCK);
        return contract;
    }

    @Test
    void anObservedDepthRecordSubscribesUntilTheSessionHoldsTheLimit(@TempDir java.io.File dir) {
        AppContext context = new AppContext();
        context.setSettingsDir(dir.getPath());
        context.setUserInfo(new obtator.jclient.login.UserInfo(dir.getPath(), "trader", false));
        AppSession session = AppSession.getInstance();

        // a record someone watches sends its depth request and is held by the session
        DeepRecord first = new DeepRecord(contract(1));
        // The empty observer matters: the test relies on runCheckSubscription subscribing a record
        // only when something watches it.
        first.addObserver(new jclient.record.DataCallback() {
            public void visit(DataEvent event) {
            }
        });
        DeepRecord.runCheckSubscription(first);
        assertTrue(first.isSubscribed());

        // the session holds the limit: the next one is refused
        for (int conid = 2; conid <= DeepRecord.DEPTH_LIMIT; conid++)
            session.addDeepSubscription(conid, "ARCA");
        // Conid 1 already holds one slot and the loop added conids 2 through DEPTH_LIMIT, so the
        // session now holds exactly DEPTH_LIMIT entries; with a limit of 3, for example, conids 2
        // and 3 are added.
        assertFalse(session.canSubscribeDepth());
        DeepRecord refused = new DeepRecord(contract(500));
        refused.addObserver(new jclient.record.DataCallback() {
            public void visit(DataEvent event) {
            }
        });
        DeepRecord.runCheckSubscription(refused);
        assertFalse(refused.isSubscribed());

        // one given up makes room again
        session.removeDeepSubscription(2, "ARCA");
        // Entries are keyed by conid and exchange, so removing conid 2 on ARCA leaves DEPTH_LIMIT
        // - 1 entries, and a second check on the same refused record can then subscribe it.
        assertTrue(session.canSubscribeDepth());
        DeepRecord.runCheckSubscription(refused);
        assertTrue(refused.isSubscribed());
    }

    @Test
    void closingTheDepthWindowCancelsTheBookItSubscribed() throws Exception {
        AppContext context = AppContextTest.freshContext();
        Contract2 contract = new Contract2();
        contract.setSymbol("IBM");
        contract.setExchange("SMART");
        final MarketDepthWindow[] window = new MarketDepthWindow[1];
        // Starting the context and building the window both create Swing components, so they run
        // together on the event thread.
        SwingUtilities.invokeAndWait(() -> {
            context.start();
            window[0] = new MarketDepthWindow(contract, new WindowSettings(), true);
        });
        // the contract is attached, and its book asked for, on the event thread after the window is made
        SwingUtilities.invokeAndWait(() -> { });
        // Two empty rounds on the event thread let work queued by the first round's events also
        // run before the subscription is checked.
        SwingUtilities.invokeAndWait(() -> { });
        assertTrue(contract.getDeepRecord().isSubscribed());
        // onClose is reached through the window's subscription object cast to DeepBookWindow2; the
        // empty round after it lets anything queued from the close run before the assertion.
        SwingUtilities.invokeAndWait(() -> ((DeepBookWindow2) window[0].getSubscription()).onClose());
        SwingUtilities.invokeAndWait(() -> { });
        assertFalse(contract.getDeepRecord().isSubscribed());
    }
}
