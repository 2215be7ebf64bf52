package jclient;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jfix.OrderType;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DepthSubscriptionLimitTest {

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
        first.addObserver(new jclient.record.DataCallback() {
            public void visit(DataEvent event) {
            }
        });
        DeepRecord.runCheckSubscription(first);
        assertTrue(first.isSubscribed());

        // the session holds the limit: the next one is refused
        for (int conid = 2; conid <= DeepRecord.DEPTH_LIMIT; conid++)
            session.addDeepSubscription(conid, "ARCA");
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
        assertTrue(session.canSubscribeDepth());
        DeepRecord.runCheckSubscription(refused);
        assertTrue(refused.isSubscribed());
    }
}
