/*
 * Accumulates traded volume from a market-data source between calls to resetVolume. start
 * registers this collector as a listener and for generic volume ticks, and stop removes both
 * registrations; the subscribed flag makes repeated calls harmless. onFeedEvent prefers
 * differences in the cumulative total volume once one is seen, and otherwise adds the last size of
 * each trade or size tick.
 */
package solleza.update;

import generictick.GenericTickType;
import jclient.FeedEvent;
import jclient.MarketData;
import jclient.MarketDataListener;
import jclient.QuoteListener;
import jclient.SubscriptionListener;

import jutils.StringUtils;

public class VolumeCollector implements UpdaterLifecycle, QuoteListener, MarketDataListener, SubscriptionListener {
   private MarketData source;
   private double volume = 0.0D;
   /**
    * Long.MAX_VALUE means no total has been seen yet. start resets it, so the first total after
    * resubscribing only sets a baseline.
    */
   private long lastTime = Long.MAX_VALUE;
   private boolean volumeWarned;
   private boolean subscribed;

   public VolumeCollector(MarketData marketData) {
      this.source = marketData;
   }

   public double getVolume() {
      return this.volume;
   }

   public void resetVolume() {
      this.volume = 0.0D;
   }

   public void start() {
      if (!BaseGraphUpdater.debugMode) {
         if (this.subscribed) {
            return;
         }

         this.source.addListener(this, 6);
         this.source.getContract().getTickRegistry().add(GenericTickType.VOLUME, this);
         this.lastTime = Long.MAX_VALUE;
      }

      this.subscribed = true;
   }

   public void stop() {
      if (!BaseGraphUpdater.debugMode) {
         if (!this.subscribed) {
            return;
         }

         this.source.removeListener(this);
         this.source.getContract().getTickRegistry().remove(GenericTickType.VOLUME, this);
      }

      this.subscribed = false;
   }

   public void onFeedEvent(FeedEvent tick) {
      long total = this.source.getTotalVolume();
      if (!BaseGraphUpdater.debugMode) {
         if (total != Long.MAX_VALUE) {
            // Example: lastTime 1000 and total 1250 add a delta of 250. A total that does not
            // increase adds nothing but becomes the new baseline.
            if (this.lastTime != Long.MAX_VALUE && total > this.lastTime) {
               double delta = total - this.lastTime;
               // cumulative volume is available: drop what was summed from single ticks so far
               if (!this.volumeWarned) {
                  this.volume = 0.0D;
                  this.volumeWarned = true;
                  StringUtils.logInfo("VolumeDataCollector.update has RtVolumeUpdate");
               }

               this.volume += delta;
            }

            this.lastTime = total;
         }

         // Once cumulative totals are in use, single tick sizes are no longer added, so the same
         // trades are not counted twice.
         if (this.volumeWarned) {
            return;
         }

         if (!this.source.isTradeTick() && !this.source.isSizeTick()) {
            return;
         }
      }

      this.volume += (double)this.source.getLastSize();
   }
}
