/*
 * Builds four stock contracts in a fresh context's contract cache and leaves their market data in
 * different states. It then checks that each MarketDataGroupNode lists the contracts that match
 * its data type and pending flag, and labels itself with its name, a colon and its count. Each
 * refresh reads the current subscription state, so the pending count drops once the top data
 * arrives. A helper fills a SecDef with a conid, a symbol and fixed stock, SMART and USD values,
 * and looks the contract up in the cache.
 */
package feature.diagnostics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jccp.MarketDataType;

import jclient.AppContext;
import jclient.Contract2;

import jfix.OrderType;
import jsecdef.SecDef;

import org.junit.jupiter.api.Test;

class MarketDataGroupNodeTest {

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
  void theDiagnosticsPagesGroupTheContractsByTheirSubscriptions() {
    AppContext context = new AppContext();
    context.setUserInfo(new obtator.jclient.login.UserInfo(".", "trader", false));
    Contract2 pending = contract(context, 1, "AAA");
    Contract2 live = contract(context, 2, "BBB");
    Contract2 deep = contract(context, 3, "CCC");
    // DDD gets no subscription and is expected in neither group.
    contract(context, 4, "DDD");

    // a top subscription still waiting, one whose top came, one with a subscribed depth record
    pending.getMarketData().setSubscribed(true, MarketDataType.TOP);
    // BBB is marked both subscribed and subscribed by type, so the pending group leaves it out
    // while AAA, marked only subscribed, stays in.
    live.getMarketData().setSubscribed(true, MarketDataType.TOP);
    live.getMarketData().setSubscribedByType(true, MarketDataType.TOP);
    deep.getDeepRecord().setSubscribed(true);

    // The last argument selects the pending view; the deep group below passes false and counts CCC
    // through its deep record.
    MarketDataGroupNode pendingTop = new MarketDataGroupNode(null, "Pending", MarketDataType.TOP, true);
    pendingTop.refresh();
    assertEquals(1, pendingTop.getChildCount());
    // Each child's label starts with its contract's description, which ties the one child to AAA.
    assertTrue(pendingTop.getChildAt(0).toString().startsWith(pending.getDescription(true)));
    assertEquals("Pending:1", pendingTop.toString());

    MarketDataGroupNode deepGroup = new MarketDataGroupNode(null, "Deep", MarketDataType.DEEP, false);
    deepGroup.refresh();
    assertEquals(1, deepGroup.getChildCount());
    assertTrue(deepGroup.getChildAt(0).toString().startsWith(deep.getDescription(true)));

    // once the pending top has come, it leaves the pending group
    pending.getMarketData().setSubscribedByType(true, MarketDataType.TOP);
    // Without this refresh the group would still show the count from before AAA's top arrived.
    pendingTop.refresh();
    assertEquals(0, pendingTop.getChildCount());
    assertEquals("Pending:0", pendingTop.toString());
  }
}
