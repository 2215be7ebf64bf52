package feature.yieldoptimizer.tables;

import jclient.FeedEvent;
import jclient.QuoteEvent;
import jclient.QuoteListener;

/** Hands the quotes of a yield row's legs to the row, as quotes of its own. */
public class LegQuoteListener implements QuoteListener {
   private final YieldOptimizerTable table;

   public LegQuoteListener(YieldOptimizerTable table) {
      this.table = table;
   }

   public void onFeedEvent(FeedEvent event) {
      YieldOptimizerTable.forwardQuote(table, new QuoteEvent(event));
   }
}
