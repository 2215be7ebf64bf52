package norveza;

import jclient.QuoteListener;
import jclient.FeedEvent;
import jclient.MarketData;
import jclient.Contract2;

class TradeEventListener implements QuoteListener
{
  final Contract2 contract;
  final ClickTrader context;

  TradeEventListener(ClickTrader context, Contract2 contract)
  {
    this.context = context;
    this.contract = contract;
  }

  /**
   * Treats every feed event as MarketData and forwards only data whose contract accepts this
   * trader's account.
   */
  public void onFeedEvent(FeedEvent e)
  {
    MarketData data = (MarketData)e;
    if (!data.getContract().accepts(context.getAccount()))
      return;

    ClickTrader.onQuote(context, contract, data);
  }
}
