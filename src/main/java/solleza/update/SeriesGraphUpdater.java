/*
 * Base for updaters driven by a FeedMode built from the contract's market data and an update rule.
 * start, stop and refresh delegate to the feed. After base processing, an update of type 2 also
 * resets the feed's bar. isUsable decides which prices subclasses may plot.
 */
package solleza.update;

import solleza.ChartModel;
import solleza.ChartWindowListener;
import jclient.Contract2;

public abstract class SeriesGraphUpdater extends BaseGraphUpdater {
   protected FeedMode feed;

   public SeriesGraphUpdater(ChartWindowListener newRecipient, Contract2 newDescriptor, UpdateRule newRule) {
      super(newRecipient);
      // The feed is assigned only after the base constructor returns, which is why isUsable
      // tolerates a null feed.
      this.feed = new FeedMode(newDescriptor.getMarketData(), newRule);
   }

   @Override
   public void start() {
      this.feed.start();
   }

   @Override
   public void stop() {
      this.feed.stop();
   }

   @Override
   protected void processUpdate(GraphUpdate info) {
      super.processUpdate(info);
      if (debugMode || info != null) {
         if (info.getType() == 2) {
            this.feed.resetBar();
         }
      }

   }

   @Override
   public void refresh() {
      this.feed.resetBar();
   }

   // non-positive prices are accepted only for supported contracts; Double.MAX_VALUE marks an unset price
   protected boolean isUsable(double price) {
      boolean hasChartContract = this.feed != null
         && this.feed.getMarketData() != null
         && !Contract2.isUnsupported(this.feed.getMarketData().getContract());
      if (debugMode) {
         return price != 0.0D;
      }

      // A price of -1.5 passes only when the feed has a supported contract; with a null feed it
      // fails. Double.MAX_VALUE fails in every case outside debug mode.
      return (price > 0.0D || hasChartContract) && price != Double.MAX_VALUE;
   }
}
