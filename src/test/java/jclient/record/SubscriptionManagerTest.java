package jclient.record;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jccp.MarketDataType;

import jclient.AppContext;
import jclient.Contract2;

import jfix.OrderType;
import jsecdef.SecDef;

import trader.common.ContractList;

import org.junit.jupiter.api.Test;

class SubscriptionManagerTest {

    private static Contract2 contract(AppContext context, int conid, String symbol) {
        SecDef def = new SecDef();
        def.setConid(conid);
        def.setSymbol(symbol);
        def.setSecType(OrderType.STOCK);
        def.setExchange("SMART");
        def.setCurrency("USD");
        return context.getContractCache().lookup(def);
    }

    @Test
    void theDiagnosticsListsPickTheSessionsContractsByTheirMarketDataState() {
        AppContext context = new AppContext();
        SubscriptionManager manager = new SubscriptionManager(context);
        Contract2 pending = contract(context, 1, "AAA");
        Contract2 live = contract(context, 2, "BBB");
        Contract2 frozen = contract(context, 3, "CCC");
        contract(context, 4, "DDD");

        // a top subscription asked for, one whose top came, one with only the frozen top
        pending.getMarketData().setSubscribed(true);
        live.getMarketData().setSubscribedByType(true, MarketDataType.TOP);
        frozen.getMarketData().setSubscribedByType(true, MarketDataType.FROZEN_TOP);

        ContractList top = manager.getContracts(MarketDataType.TOP);
        assertEquals(2, top.size());
        assertTrue(top.get(0) != frozen && top.get(1) != frozen && top.get(0) != top.get(1));

        ContractList frozenTop = manager.getContracts(MarketDataType.FROZEN_TOP);
        assertEquals(1, frozenTop.size());
        assertSame(frozen, frozenTop.get(0));

        // only the contract that shows the frozen values without a real-time top is a snapshot
        ContractList snapshots = manager.getSnapshots();
        assertEquals(1, snapshots.size());
        assertSame(frozen, snapshots.get(0));
        live.getMarketData().setSubscribedByType(true, MarketDataType.FROZEN_TOP);
        assertEquals(1, manager.getSnapshots().size());

        // every held contract, or none while no market data is enabled for a subscription reset
        assertEquals(4, manager.getAllContracts(false).size());
        assertEquals(0, manager.getAllContracts(true).size());
    }
}
