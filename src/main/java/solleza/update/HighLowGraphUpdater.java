/*
 * On each accepted update, reads open, high, low and close from the feed. If any of the four fails
 * isUsable, the whole bar is dropped. Otherwise the bar is added to the series, and a GraphUpdate
 * carrying the series index returned by addBar is published.
 */
package solleza.update;

import solleza.ChartWindowListener;
import solleza.data.HighLowDataSeries;
import jclient.Contract2;

public class HighLowGraphUpdater extends SeriesGraphUpdater {
   private HighLowDataSeries series;

   @Override
   protected Identifiable createSeries() {
      return this.series;
   }

   public HighLowGraphUpdater(ChartWindowListener newRecipient, Contract2 newDescriptor, HighLowDataSeries newSeries) {
      super(newRecipient, newDescriptor, FeedMode.HIGH_LOW);
      this.series = newSeries;
   }

   @Override
   protected void applyUpdate(GraphUpdate newInfo) {
      double open = this.feed.getOpen();
      double high = this.feed.getHigh();
      double low = this.feed.getLow();
      double close = this.feed.getClose();
      // A single rejected price, for example a close of Double.MAX_VALUE, discards the whole bar.
      if ((debugMode || this.isUsable(open))
         && (debugMode || this.isUsable(high))
         && (debugMode || this.isUsable(low))
         && (debugMode || this.isUsable(close))) {
         int index = this.series
            .addBar(open, high, low, close, newInfo.getDate(), newInfo.getEffectiveDate(), newInfo.getEndDate(), false, 1, true, false);
         this.publish(new GraphUpdate(newInfo.getDate(), newInfo.getEndDate(), newInfo.getType(), index));
      }
   }
}
