/*
 * Treats each market event as a DeepRecord and, only when the record's contract accepts the
 * trader's account, passes it with its event code to ClickTrader.onOrder for this listener's
 * contract.
 */
package norveza;

import jclient.DataEvent;
import jclient.DeepRecord;
import jclient.MarketEvent;
import jclient.Contract2;

class OrderUpdateListener implements MarketEvent
{
  final Contract2 contract;
  final ClickTrader context;

  OrderUpdateListener(ClickTrader context, Contract2 contract)
  {
    this.context = context;
    this.contract = contract;
  }

  public void onMarketEvent(DataEvent e, Integer event)
  {
    if (!((DeepRecord)e).getContract().accepts(context.getAccount()))
      return;

    ClickTrader.onOrder(context, contract, (DeepRecord)e, event);
  }
}
