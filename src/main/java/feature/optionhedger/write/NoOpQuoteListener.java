/*
 * Quote listener whose feed handler does nothing; the table registers it as the observer on each
 * tracked quote.
 */
package feature.optionhedger.write;

import jclient.FeedEvent;
import jclient.QuoteListener;

class NoOpQuoteListener
  implements QuoteListener
{
  final HedgerOptionTable table;

  NoOpQuoteListener(HedgerOptionTable table)
  {
    this.table = table;
  }

  public void onFeedEvent(FeedEvent event)
  {
  }
}
