/*
 * Builds one combined OHLC bar per timestamp. It sums each series' point picked by a selector, the
 * high one for calculatePositive and the low one for calculateNegative. The sums are then divided
 * by the scale, the offset is added, and the price multiplier is applied. The result goes to the
 * HighLowDataSeries, tagged with the selector's side.
 */
package solleza.calculators;

import solleza.ChartModel;
import solleza.data.HighLowDataSeries;
import solleza.data.OhlcData;
import solleza.update.Identifiable;

import java.util.Iterator;

import belvalio.chart.TwsGraphSettings;

public class HighLowCalculator extends BaseCalculator {
   private static final PointSelector highSelector = new HighSelector();
   private static final PointSelector lowSelector = new LowSelector();
   private final HighLowDataSeries highLowSeries;

   public Identifiable getHighLowSeries() {
      return this.highLowSeries;
   }

   public HighLowCalculator(ChartModel host, HighLowDataSeries highLowSeries, TwsGraphSettings settings) {
      super(host, settings);
      this.highLowSeries = highLowSeries;
   }

   @Override
   public void calculateNegative(long time) {
      this.computeBar(time, lowSelector);
   }

   @Override
   public void calculatePositive(long time) {
      this.computeBar(time, highSelector);
   }

   /**
    * Calls complete on each series in order, stopping early once stopRequested is set.
    */
   public void completeAll() {
      Iterator iterator = this.series.iterator();

      while(iterator.hasNext()) {
         CalculatorSeries current = (CalculatorSeries)iterator.next();
         current.complete();
         if(BaseCalculator.stopRequested) {
            break;
         }
      }

   }

   private void computeBar(long time, PointSelector selector) {
      boolean stop = BaseCalculator.stopRequested;
      Iterator iterator = this.series.iterator();
      // Series 0 is skipped under the same autofit, non-inverted rule AutofitCalculator uses.
      if(!stop && this.usesInverseSign()) {
         iterator.next();
      }

      double open = 0.0D;
      double high = 0.0D;
      double low = 0.0D;
      double close = 0.0D;
      // This starts at Long.MAX_VALUE so Math.min keeps the earliest point timestamp; it stays
      // there if no series is read.
      long firstTime = 9223372036854775807L;

      while(true) {
         if(iterator.hasNext()) {
            OhlcData point = selector.select((CalculatorSeries)iterator.next(), time);
            if(stop) {
               break;
            }

            // An invalid leg drops the whole bar for this time.
            if(!point.isValid()) {
               return;
            }

            open += point.getOpen();
            high += point.getHigh();
            low += point.getLow();
            close += point.getClose();
            firstTime = Math.min(point.getTimestamp(), firstTime);
            continue;
         }

         // With closes 40 and 60, scale 2 and offset 5, the close is 100 / 2 + 5 = 55 before the
         // multiplier.
         open = open / this.getScale() + this.getOffset();
         high = high / this.getScale() + this.getOffset();
         low = low / this.getScale() + this.getOffset();
         close = close / this.getScale() + this.getOffset();
         break;
      }

      double multiplier = this.getPriceMultiplier();
      // The selector supplies the bar's side, which tells high and low passes apart.
      this.highLowSeries.addBar(open * multiplier, high * multiplier, low * multiplier, close * multiplier, time, firstTime, false, selector.getSide(), true, false);
   }

   protected void addHighMarker(long time) {
      this.highLowSeries.addHighMarker(time);
   }

   protected void addLowMarker(long time) {
      this.highLowSeries.addLowMarker(time);
   }
}
