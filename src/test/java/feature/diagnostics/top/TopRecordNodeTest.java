package feature.diagnostics.top;

import static org.junit.jupiter.api.Assertions.assertEquals;

import generictick.GenericTick;

import jclient.AppContext;
import jclient.Contract2;
import jclient.FeedEvent;
import jclient.MarketData;
import jclient.QuoteListener;
import jclient.record.CheckedFilter;

import jfix.OrderType;
import jsecdef.SecDef;

import org.junit.jupiter.api.Test;

class TopRecordNodeTest {

  /** A row that takes frozen data, as a quote row on an available contract does. */
  static class FrozenRow implements QuoteListener, CheckedFilter {
    public void onFeedEvent(FeedEvent event) {
    }

    public boolean isEnabled() {
      return true;
    }

    public boolean accepts(GenericTick tick) {
      return true;
    }
  }

  @Test
  void aSubscribedContractListsItsTopRecordAndItsFrozenRecordOnTheFrozenPage() {
    AppContext context = new AppContext();
    context.setUserInfo(new obtator.jclient.login.UserInfo(".", "trader", false));
    SecDef def = new SecDef();
    def.setConid(1001);
    def.setSymbol("IBM");
    def.setSecType(OrderType.STOCK);
    def.setExchange("SMART");
    def.setCurrency("USD");
    Contract2 ibm = context.getContractCache().lookup(def);
    MarketData md = ibm.getMarketData();

    // a row observes the contract and its subscription is brought in line, as Contract2.subscribe does
    FrozenRow row = new FrozenRow();
    md.addObserver(row, 0);
    md.updateSubscription();
    TopGroupNode top = new TopGroupNode(null);
    top.refresh();
    assertEquals("Top market data:1", top.toString());
    assertEquals(1, top.getChildAt(0).getChildCount());
    assertEquals("1001@SMART:TOP count=1", top.getChildAt(0).getChildAt(0).toString());

    // frozen data switched on: its record is listed on the frozen page only
    md.enableFrozen();
    top.refresh();
    assertEquals(1, top.getChildAt(0).getChildCount());
    FrozenTopGroupNode frozen = new FrozenTopGroupNode(null);
    frozen.refresh();
    assertEquals(1, frozen.getChildCount());
    assertEquals("1001@SMART:FROZEN_TOP count=1", frozen.getChildAt(0).getChildAt(0).toString());

    // the row goes: both records leave
    md.removeObserver(row);
    md.updateSubscription();
    assertEquals(0, ((java.util.List) md.getRecords()).size());
  }
}
