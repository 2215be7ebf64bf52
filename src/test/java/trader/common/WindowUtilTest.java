/*
 * Uses a minimal WindowUtil subclass for market-depth windows and a recording event source to see
 * which contract, if any, a restore delivers. Contracts are resolved through the app context's
 * contract lookup, so the restored one can be compared by identity. The first test feeds restore
 * an empty, a non-persistent and a persistent configuration. The second registers a factory under
 * the manager's window name and opens a window through it.
 */
package trader.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import belvalio.DeepBookContent;
import belvalio.WindowConfiguration;
import belvalio.WindowGroup;
import jclient.AppContext;
import jclient.Contract2;
import jfix.ConidExchangePair;
import jfix.OrderType;
import jsecdef.SecDef;
import lannovio.IRestrictedWindow;
import trader.common.data.EventSource;
import trader.common.tag.TagConstants;

/** A depth window's manager makes windows again from saved configurations, and opens new ones through its registered factory. */
class WindowUtilTest {

    /**
     * The name returned here is also the key the second test registers its factory under.
     */
    static class Manager extends WindowUtil {
        Manager() {
            super(null, WindowCategory.MARKET_DEPTH);
        }

        public String getWindowName() {
            return "Deep Book Window";
        }

        public Class getContentClass() {
            return DeepBookContent.class;
        }
    }

    /**
     * Records contracts and error texts in one list, so any callback at all shows up in the size
     * checks.
     */
    static class Received implements EventSource {
        final List contracts = new ArrayList();

        public void onAccountData(Contract2 contract) {
            contracts.add(contract);
        }

        public void onError(String error) {
            contracts.add(error);
        }
    }

    private static Contract2 heldContract(int conid) {
        // Reuses the running app context when one exists; the conid given here is the one the
        // saved configurations point at.
        AppContext context = AppContext.hasInstance() ? AppContext.getInstance() : new AppContext();
        SecDef def = new SecDef();
        def.setConid(conid);
        def.setSymbol("XYZ");
        def.setSecType(OrderType.STOCK);
        def.setExchange("SMART");
        def.setCurrency("USD");
        return context.getContractLookup().toContract(def);
    }

    @Test
    void aSavedWindowIsRestoredOnItsContractUnlessItsContentIsClearedOrItIsNotKept() {
        Contract2 contract = heldContract(917001);
        Manager manager = new Manager();

        Received cleared = new Received();
        manager.restore(new WindowConfiguration(), new WindowGroupConfig(), cleared, true);
        assertTrue(cleared.contracts.isEmpty());

        WindowConfiguration saved = new WindowConfiguration();
        saved.getContent(DeepBookContent.class).setPair(new ConidExchangePair(917001, "SMART"));
        // With a depth pair set but persistence off, restore still delivers nothing.
        saved.setPersistent(false);
        Received notKept = new Received();
        manager.restore(saved, new WindowGroupConfig(), notKept, true);
        assertTrue(notKept.contracts.isEmpty());

        saved.setPersistent(true);
        WindowGroupConfig group = new WindowGroupConfig();
        Received restored = new Received();
        // Kept and pointing at conid 917001, the window is restored on the same Contract2 instance
        // heldContract made, and the group is left marked as restoring.
        manager.restore(saved, group, restored, true);
        assertEquals(1, restored.contracts.size());
        assertSame(contract, restored.contracts.get(0));
        assertTrue(group.isRestoring());
    }

    @Test
    void openingAWindowThatIsNotOpenGoesThroughTheRegisteredFactoryOnTheContract() {
        final Contract2 contract = heldContract(917002);
        final Manager manager = new Manager();
        final Received received = new Received();
        final List configs = new ArrayList();
        manager.registerFactory("Deep Book Window", new WindowFactory() {
            public void create(WindowConfiguration config, WindowGroupConfig group) {
                configs.add(config);
                manager.restore(config, group, received, true);
            }
        });
        // The window is not yet open, so openWindow calls the registered factory once with a
        // configuration marked open, and the factory's restore passes the contract on.
        manager.openWindow(IRestrictedWindow.Type.MARKET_DEPTH_WINDOW, TagConstants.MARKET_DEPTH, contract, null, null, null,
                WindowGroup.GROUP_NONE, true);
        assertEquals(1, configs.size());
        assertTrue(((WindowConfiguration) configs.get(0)).isOpen());
        assertEquals(List.of(contract), received.contracts);
    }
}
